package ludo.app.kanjilearning.utils.keyboard;

/**
 * 将代码点转换成 String
 */
public final class CodePointKt {

    /**
     * int 转换成字符串
     */
    public static final String codePointToString(final int codePoint) {
        // Builds a one-char String from the first char of the code point's UTF-16 form.
        return String.valueOf(Character.toChars(codePoint)[0]);
    }
}
