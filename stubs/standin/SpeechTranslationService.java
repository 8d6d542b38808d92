// Stand-in for the streaming speech-translation service that TranslationEngine talks to, which
// can't be had here. Speech recognition is out of reach too, so the "recognised text" describes
// the audio received: for each frame of 16-bit mono PCM at 16 kHz that is not silence it answers
// how many seconds of sound it has heard in the session and how loud the loudest was, in the
// session's source language, with the same sentence in the target language as the translation.
// A session: the line "source target", the answer READY, then frames of a 4-byte length and that
// many bytes, a zero length ending the audio; answers are JSON lines {"source","translation"}.
package standin;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class SpeechTranslationService implements Closeable {
  private static final int SAMPLE_RATE = 16000;
  /** Frames whose loudest sample stays under this count as silence. */
  private static final int SILENCE = 500;

  private final ServerSocket server;
  /** Sessions whose client marked the end of its audio. */
  public final AtomicInteger endedSessions = new AtomicInteger();

  private SpeechTranslationService(int port) throws IOException {
    server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    Thread acceptor = new Thread(this::accept, "speech-translation-service");
    acceptor.setDaemon(true);
    acceptor.start();
  }

  /** Starts the service on this machine; port 0 takes a free one. */
  public static SpeechTranslationService start(int port) throws IOException {
    return new SpeechTranslationService(port);
  }

  public int port() {
    return server.getLocalPort();
  }

  @Override
  public void close() throws IOException {
    server.close();
  }

  private void accept() {
    while (!server.isClosed()) {
      try {
        Socket socket = server.accept();
        new Thread(() -> serve(socket)).start();
      } catch (IOException e) {
        return;
      }
    }
  }

  private void serve(Socket socket) {
    try (socket) {
      DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
      Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
      String[] languages = readLine(in).trim().split(" ");
      out.write("READY\n");
      out.flush();
      long heardSamples = 0;
      int peak = 0;
      for (int length = in.readInt(); length > 0; length = in.readInt()) {
        byte[] pcm = new byte[length];
        in.readFully(pcm);
        int framePeak = 0;
        for (int i = 0; i + 1 < length; i += 2) {
          framePeak = Math.max(framePeak, Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8))));
        }
        if (framePeak < SILENCE) {
          continue;
        }
        heardSamples += length / 2;
        peak = Math.max(peak, framePeak);
        double seconds = heardSamples / (double) SAMPLE_RATE;
        int volume = peak * 100 / 32768;
        out.write("{\"source\":" + TextTranslationService.quote(describe(languages[0], seconds, volume))
            + ",\"translation\":" + TextTranslationService.quote(describe(languages[1], seconds, volume)) + "}\n");
        out.flush();
      }
      endedSessions.incrementAndGet();
    } catch (IOException e) {
      // the client went away without ending its audio
    }
  }

  private static String describe(String language, double seconds, int volume) {
    return "zh".equals(language)
        ? String.format(Locale.ROOT, "听到%.1f秒的声音，最大音量%d%%", seconds, volume)
        : String.format(Locale.ROOT, "Heard %.1f seconds of sound, peak volume %d%%", seconds, volume);
  }

  private static String readLine(DataInputStream in) throws IOException {
    ByteArrayOutputStream line = new ByteArrayOutputStream();
    for (int b = in.read(); b != '\n'; b = in.read()) {
      if (b < 0) {
        throw new IOException("no session line");
      }
      line.write(b);
    }
    return line.toString(StandardCharsets.UTF_8);
  }
}
