package ludo.app.kanjilearning.utils.keyboard;

/**
 * 将代码点转换成 String
 */
public final class CodePointKt {

    /**
     * int 转换成字符串
     */
    public static final String codePointToString(final int codePoint) {
        // Builds the String from the code point's whole UTF-16 form (two chars outside the BMP).
        return new String(Character.toChars(codePoint));
    }
}
