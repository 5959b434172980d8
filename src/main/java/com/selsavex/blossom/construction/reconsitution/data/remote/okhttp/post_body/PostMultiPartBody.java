package com.selsavex.blossom.construction.reconsitution.data.remote.okhttp.post_body;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Multipart form body for the image service: every file goes in its own "files" part.
 */
public class PostMultiPartBody implements PostBody {
    private static final MediaType FILE = MediaType.parse("application/octet-stream");
    private List<String> mFilePaths = new ArrayList<>();

    public void addFilePath(String filePath) {
        mFilePaths.add(filePath);
    }

    public void addFilePath(List<String> filePaths) {
        mFilePaths.addAll(filePaths);
    }

    /**
     * At least one path must have been added, since a multipart body cannot be empty.
     */
    @Override
    public RequestBody get() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : mFilePaths) {
            File file = new File(path);
            builder.addFormDataPart("files", file.getName(), RequestBody.create(FILE, file));
        }
        return builder.build();
    }
}
