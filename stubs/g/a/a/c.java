// Stand-in for the shrunk name of pinyin4j's PinyinHelper that the language picker calls: a(...)
// hands on to PinyinHelper.toHanYuPinyinString.
package g.a.a;

import g.a.a.e.b;
import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class c {
  private c() {}

  public static String a(String text, b format, String separator, boolean retain)
      throws BadHanyuPinyinOutputFormatCombination {
    return PinyinHelper.toHanYuPinyinString(text, format.format, separator, retain);
  }
}
