/*
 * Builds a form multipart body with one file part per path, all under the same field name.
 */
package com.normelia.moa.uitils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartBodyHelper {

    /**
     * 每个文件一个part，字段名为key，文件名取自路径
     */
    public static MultipartBody filesToMultipartBody(String key, String[] paths, MediaType mediaType) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : paths) {
            File file = new File(path);
            // The file is read only when the body is written, so each path must still exist then.
            // An empty paths array makes build throw.
            builder.addFormDataPart(key, file.getName(), RequestBody.create(mediaType, file));
        }
        return builder.build();
    }
}
