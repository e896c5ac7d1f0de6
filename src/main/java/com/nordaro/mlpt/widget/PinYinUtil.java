/*
 * Turns text into upper-case, tone-less pinyin one character at a time, using pinyin4j and one
 * shared output format. Characters pinyin4j has no reading for are upper-cased and kept, so "a张"
 * gives "AZHANG".
 */
package com.nordaro.mlpt.widget;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/** Chinese text to upper-case pinyin without tones; other characters are kept. */
public class PinYinUtil {
    private static final PinYinUtil INSTANCE = new PinYinUtil();
    /**
     * Shared by every call to the singleton; it is configured only in the constructor.
     */
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinYinUtil() {
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static PinYinUtil getInstance() {
        return INSTANCE;
    }

    public String covertHanziToPinyinUpCase(String text) {
        StringBuilder sb = new StringBuilder();
        // The text is walked one UTF-16 unit at a time, so each half of a supplementary character
        // passes through separately.
        for (char c : text.toCharArray()) {
            String[] pinyins = null;
            try {
                // pinyin4j returns null for a character that isn't Chinese, which leads to the
                // fallback below.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination ignored) {
            }
            // A character with several readings yields only the first reading pinyin4j lists;
            // nothing in the surrounding text chooses among them.
            sb.append(pinyins != null && pinyins.length > 0 ? pinyins[0] : String.valueOf(c).toUpperCase());
        }
        return sb.toString();
    }
}
