// Stand-in for the text translation web service that TranslationApi calls, which can't be had
// here. POST /translate with the form fields text and target answers
// {"translations":[{"translation":...,"detectedSourceLanguage":...}]}. The source language is told
// from the text's script (kana: ja, Hangul: ko, Han: zh, anything else: en), and the text is
// translated through a small glossary that it carries, longest match first; words it doesn't know
// are kept as they are.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each POST to /translate is read as a URL-encoded form, counted in requests, and answered by
 * running detectLanguage, then translate, then quote to build the JSON. A request that is not a
 * POST, or that lacks the text or target field, gets a 400 with no body. A target outside the ten
 * listed languages returns the text unchanged. Glossary words match regardless of case, and in
 * space-separated source languages a match must not touch a letter on either side, so "hello"
 * inside "othello" is kept as it is.
 */
public final class TextTranslationService implements Closeable {
  private static final List<String> LANGUAGES =
      Arrays.asList("zh", "en", "ko", "ja", "fr", "de", "es", "ru", "it", "pt");
  private static final String[][] GLOSSARY = {
    {"你好", "hello", "안녕하세요", "こんにちは", "bonjour", "hallo", "hola", "привет", "ciao", "olá"},
    {"谢谢", "thank you", "감사합니다", "ありがとう", "merci", "danke", "gracias", "спасибо", "grazie", "obrigado"},
    {"再见", "goodbye", "안녕히 가세요", "さようなら", "au revoir", "auf Wiedersehen", "adiós", "до свидания", "arrivederci", "adeus"},
    {"早上好", "good morning", "좋은 아침", "おはよう", "bonjour", "guten Morgen", "buenos días", "доброе утро", "buongiorno", "bom dia"},
    {"世界", "world", "세계", "世界", "monde", "Welt", "mundo", "мир", "mondo", "mundo"},
    {"朋友", "friend", "친구", "友達", "ami", "Freund", "amigo", "друг", "amico", "amigo"},
    {"翻译", "translation", "번역", "翻訳", "traduction", "Übersetzung", "traducción", "перевод", "traduzione", "tradução"},
    {"水", "water", "물", "水", "eau", "Wasser", "agua", "вода", "acqua", "água"},
    {"我", "I", "나", "私", "je", "ich", "yo", "я", "io", "eu"},
    {"爱", "love", "사랑", "愛", "aime", "liebe", "amo", "люблю", "amo", "amo"},
    {"你", "you", "너", "あなた", "tu", "du", "tú", "ты", "tu", "você"},
  };

  private final HttpServer server;
  /** Translation requests answered so far. */
  public final AtomicInteger requests = new AtomicInteger();

  private TextTranslationService(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/translate", this::handle);
    server.start();
  }

  /** Starts the service on this machine; port 0 takes a free one. */
  public static TextTranslationService start(int port) throws IOException {
    return new TextTranslationService(port);
  }

  public int port() {
    return server.getAddress().getPort();
  }

  @Override
  public void close() {
    server.stop(0);
  }

  private void handle(HttpExchange exchange) throws IOException {
    try {
      Map<String, String> form = new HashMap<>();
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      for (String field : body.split("&")) {
        String[] pair = field.split("=", 2);
        if (pair.length == 2) {
          form.put(pair[0], URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
        }
      }
      String text = form.get("text");
      String target = form.get("target");
      if (!"POST".equals(exchange.getRequestMethod()) || text == null || target == null) {
        exchange.sendResponseHeaders(400, -1);
        return;
      }
      requests.incrementAndGet();
      String source = detectLanguage(text);
      byte[] answer = ("{\"translations\":[{\"translation\":" + quote(translate(text, source, target))
          + ",\"detectedSourceLanguage\":" + quote(source) + "}]}").getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
      exchange.sendResponseHeaders(200, answer.length);
      exchange.getResponseBody().write(answer);
    } finally {
      exchange.close();
    }
  }

  static String detectLanguage(String text) {
    boolean han = false;
    for (int i = 0; i < text.length(); i = text.offsetByCodePoints(i, 1)) {
      Character.UnicodeScript script = Character.UnicodeScript.of(text.codePointAt(i));
      if (script == Character.UnicodeScript.HIRAGANA || script == Character.UnicodeScript.KATAKANA) {
        return "ja";
      }
      if (script == Character.UnicodeScript.HANGUL) {
        return "ko";
      }
      han |= script == Character.UnicodeScript.HAN;
    }
    return han ? "zh" : "en";
  }

  static String translate(String text, String source, String target) {
    int from = LANGUAGES.indexOf(source);
    int to = LANGUAGES.indexOf(target);
    // Chinese and Japanese words stand without spaces between them; the others are whole words.
    boolean wordsFrom = from != 0 && from != 3;
    boolean wordsTo = to != 0 && to != 3;
    StringBuilder out = new StringBuilder();
    int i = 0;
    while (i < text.length()) {
      String[] best = null;
      for (String[] entry : GLOSSARY) {
        String word = entry[from];
        if ((best == null || word.length() > best[from].length())
            && text.regionMatches(true, i, word, 0, word.length())
            && !(wordsFrom && (isLetter(text, i - 1) || isLetter(text, i + word.length())))) {
          best = entry;
        }
      }
      if (best == null || to < 0) {
        out.append(text.charAt(i++));
        continue;
      }
      if (wordsTo && isLetter(out, out.length() - 1)) {
        out.append(' ');
      }
      out.append(best[to]);
      i += best[from].length();
    }
    return out.toString();
  }

  private static boolean isLetter(CharSequence text, int index) {
    return index >= 0 && index < text.length() && Character.isLetter(text.charAt(index));
  }

  static String quote(String text) {
    StringBuilder json = new StringBuilder("\"");
    for (char ch : text.toCharArray()) {
      if (ch == '"' || ch == '\\') {
        json.append('\\').append(ch);
      } else if (ch < 0x20) {
        json.append(String.format("\\u%04x", (int) ch));
      } else {
        json.append(ch);
      }
    }
    return json.append('"').toString();
  }
}
