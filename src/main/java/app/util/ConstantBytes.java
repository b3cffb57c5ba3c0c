package app.util;

/**
 * 常量字节数组
 */
public abstract class ConstantBytes {
    /**
     * 8 字节密钥（占位值，需替换为实际密钥）
     */
    public static final byte[] keyBytes = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};

}
