package com.hh.rnhealthhub.dynamic.ui.utils;

import com.hh.rnhealthhub.common.Debug;
import com.hh.rnhealthhub.utils.FileUtils;
import com.hh.rnhealthhub.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor
{
    String zipPath,destDir;

    public ZipExtractor(String zipPath, String destDir)
    {
        this.zipPath = zipPath;
        this.destDir = destDir;
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public List<FileDetails> unzip() throws IOException
    {
        List<FileDetails> output = new ArrayList<>();
        if (StringUtils.isNotEmpty(zipPath) && FileUtils.isFileExist(zipPath))
        {
            File file = new File(zipPath);
            FileInputStream fileInputStream = null;
            ZipInputStream zipInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                Debug.print("Starting to unzip");
                zipInputStream = new ZipInputStream(fileInputStream);
                String destCanonicalPath = new File(destDir).getCanonicalPath() + File.separator;
                ZipEntry e;
                while ((e = zipInputStream.getNextEntry()) != null)
                {
                    File destinationFile = new File(destDir + "/" + e.getName());
                    // skip entries that would land outside the destination directory
                    if (!destinationFile.getCanonicalPath().startsWith(destCanonicalPath))
                    {
                        continue;
                    }
                    Debug.print("Unzipping " + e.getName() + " >>> " + e.isDirectory());
                    if (e.isDirectory())
                    {
                        if (! destinationFile.isDirectory())
                        {
                            destinationFile.mkdirs();
                        }
                        Debug.print("");
                    }
                    else
                    {
                        FileUtils.createDir(destinationFile);
                        FileOutputStream outputStream = new FileOutputStream(destinationFile);

                        ByteArrayOutputStream byteArrayOutputStream =
                                new ByteArrayOutputStream();

                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = zipInputStream.read(buf)) != -1) {
                            byteArrayOutputStream.write(buf, 0, len);
                            outputStream.write(byteArrayOutputStream.toByteArray());
                            byteArrayOutputStream.reset();
                        }

                        output.add(new FileDetails(destinationFile.getPath(),e.getName()));

                        zipInputStream.closeEntry();
                        closeQuietly(outputStream);
                    }
                }
                Debug.print("Finished unzip");
            } finally {
                closeQuietly(zipInputStream);
                closeQuietly(fileInputStream);
            }
        }

        return output;
    }

    public class FileDetails
    {
        String filePath, fileName;

        public FileDetails(String filePath, String fileName)
        {
            this.filePath = filePath;
            this.fileName = fileName;
        }

        public String getFileName()
        {
            return fileName;
        }

        public String getFilePath()
        {
            return filePath;
        }

        public void setFileName(String fileName)
        {
            this.fileName = fileName;
        }

        public void setFilePath(String filePath)
        {
            this.filePath = filePath;
        }
    }
}
