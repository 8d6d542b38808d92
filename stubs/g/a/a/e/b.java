// Stand-in for the shrunk name of pinyin4j's HanyuPinyinOutputFormat that the language picker
// calls. That class is final, so this one carries it; d() restores its default settings.
package g.a.a.e;

import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;

public final class b {
  public final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

  public void d() {
    format.restoreDefault();
  }
}
