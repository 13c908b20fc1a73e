/*
 * Maps Chinese text to uppercase initials by comparing each CJK character, under a Chinese
 * collator, with a table of boundary characters, one per initial.
 */
package com.normelia.leelib.utils;

import java.text.Collator;
import java.util.Locale;

/**
 * 汉字转拼音首字母
 * 按拼音排序，与每个声母的第一个汉字比较
 */
public class FirstLetterUtil {

    private static final String BOUNDARY_CHARS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    /**
     * Matched to BOUNDARY_CHARS by index; both hold 23 entries, and there is no I, U or V.
     */
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private static final Collator COLLATOR = Collator.getInstance(Locale.CHINA);

    public static StringBuilder getFirstLetter(String text) {
        StringBuilder letters = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Characters outside this CJK range, such as Latin letters and digits, are only
            // upper-cased; a null text throws.
            if (c >= 0x4E00 && c <= 0x9FA5) {
                char letter = getLetter(c);
                if (letter != 0) {
                    letters.append(letter);
                }
            } else {
                letters.append(Character.toUpperCase(c));
            }
        }
        return letters;
    }

    private static char getLetter(char c) {
        String s = String.valueOf(c);
        char letter = 0;
        for (int i = 0; i < BOUNDARY_CHARS.length(); i++) {
            if (COLLATOR.compare(s, String.valueOf(BOUNDARY_CHARS.charAt(i))) < 0) {
                break;
            }
            // The last boundary at or before c wins: a character sorting between the third and
            // fourth boundaries gives 'C', and one sorting before the first gives 0, which the
            // caller skips.
            letter = LETTERS.charAt(i);
        }
        return letter;
    }
}
