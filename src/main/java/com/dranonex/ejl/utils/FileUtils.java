/*
 * Deletes a file or a directory tree depth-first, removing children before their directory.
 */
package com.dranonex.ejl.utils;

import java.io.File;

/**
 * 文件操作
 */
public class FileUtils {

    /**
     * 删除目录及其中所有文件
     */
    public static boolean deleteDirectory(String path) {
        return delete(new File(path));
    }

    /**
     * A missing path returns false. Child failures are ignored and only the top deletion's result
     * is returned, so one undeletable child makes the whole call false.
     */
    private static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }
}
