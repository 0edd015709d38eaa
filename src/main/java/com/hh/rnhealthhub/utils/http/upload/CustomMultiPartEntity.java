/*
 * Wraps a multipart request body so that the bytes written while sending it can be reported as
 * progress. writeTo hands the parent entity a CountingOutputStream around the real stream. That
 * stream passes every write through and then tells the ProgressListener the running total. The
 * three constructors mirror the parent's and only add the listener.
 */
package com.hh.rnhealthhub.utils.http.upload;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

public class CustomMultiPartEntity extends MultipartEntity {

    public static class CountingOutputStream extends FilterOutputStream {

        @Override
        public void write(byte[] buffer, int offset, int length)
                throws IOException {
            out.write(buffer, offset, length);
            // The total is cumulative across calls, so a 4096-byte write followed by a 100-byte
            // write reports 4096 and then 4196.
            this.bytesWritten += length;
            progressListener.transferred(this.bytesWritten);
        }

        @Override
        public void write(int oneByte) throws IOException {
            out.write(oneByte);
            this.bytesWritten++;
            progressListener.transferred(this.bytesWritten);
        }

        private final ProgressListener progressListener;
        private long bytesWritten;

        public CountingOutputStream(final OutputStream out,
                                    final ProgressListener listener) {
            super(out);
            this.progressListener = listener;
            this.bytesWritten = 0;
        }

    }

    public static interface ProgressListener {
        void transferred(long num);
    }

    private final ProgressListener progressListener;

    public CustomMultiPartEntity(final ProgressListener listener) {
        super();
        this.progressListener = listener;
    }

    public CustomMultiPartEntity(final HttpMultipartMode mode,
                                 final ProgressListener listener) {
        super(mode);
        this.progressListener = listener;
    }

    public CustomMultiPartEntity(HttpMultipartMode burMode,
                                 String boundary, Charset charset,
                                 ProgressListener listener) {
        super(burMode, boundary, charset);
        this.progressListener = listener;
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        // Each writeTo call wraps the stream in a new counter starting at zero, so a repeated send
        // reports from zero again.
        super.writeTo(new CountingOutputStream(outstream,
                this.progressListener));
    }
}
