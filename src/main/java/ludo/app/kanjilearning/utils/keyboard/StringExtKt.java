package ludo.app.kanjilearning.utils.keyboard;

import java.text.Normalizer;
import java.util.regex.Pattern;

/**
 * String 类的扩展函数
 */
public final class StringExtKt {

    /**
     * 返回字符串第一个字符的 Unicode 代码点
     */
    public static final int firstCodePoint(String text) {
        // An empty string throws StringIndexOutOfBoundsException.
        return text.codePointAt(0);
    }

    /**
     * 该字符是否为一个汉字
     */
    public static final boolean isCjk(String text) {
        char[] charArray = text.toCharArray();

        // Only the first char is checked, and an empty string throws.
        return Character.UnicodeBlock.of(charArray[0]) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS;
    }

    /**
     * 去除 String 中的音调符号等
     *
     * @return String
     */
    public static final String removeAccents(String text) {
        // NFD splits "ō" into "o" plus a combining macron, which the pattern then removes.
        String temp = Normalizer.normalize(text, Normalizer.Form.NFD);

        Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        String result = pattern.matcher(temp).replaceAll("");

        // Kana voiced marks are not in that block: compose them back onto their kana.
        return Normalizer.normalize(result, Normalizer.Form.NFC);
    }

}
