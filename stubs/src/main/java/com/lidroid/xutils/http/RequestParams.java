// Stand-in for xUtils 2's RequestParams: the files that a send uploads as multipart/form-data.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    private final List<String> fileNames = new ArrayList<String>();
    private final List<File> files = new ArrayList<File>();

    public void addBodyParameter(String key, File file) {
        fileNames.add(key);
        files.add(file);
    }

    public List<String> getFileNames() {
        return fileNames;
    }

    public List<File> getFiles() {
        return files;
    }
}
