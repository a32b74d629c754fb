package com.pelvador.pt.utils;

import java.io.File;

public class FileHelper {

    /**
     * The size of the file. The callers compare it with a limit in bytes (1.038336E7 for "10M"),
     * so the value is the byte count.
     */
    public static double getFileSizeByKb(File file) {
        return file.length();
    }
}
