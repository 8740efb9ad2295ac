/*
 * Decrypts the bytes of an upstream DataSource with AES in CBC mode with PKCS7 padding, using the
 * key and IV given at construction. open builds and initialises the cipher, wraps the upstream in
 * a DataSourceInputStream and then a CipherInputStream, and opens the source. read pulls decrypted
 * bytes from that cipher stream, so open must run before read. close drops the stream and closes
 * the upstream; listeners, headers and the URI are passed straight through to the upstream.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptingDataSource implements DataSource {
    public CipherInputStream cipherStream;
    public final DataSource upstream;
    public final byte[] key;
    public final byte[] iv;

    public AesDecryptingDataSource(DataSource upstream, byte[] key, byte[] iv) {
        this.upstream = upstream;
        this.key = key;
        this.iv = iv;
    }

    @Override
    public final long open(DataSpec dataSpec) throws UnsupportedEncodingException, IOException, IOException {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            // Cipher lookup failures go to Checks.propagate; the return of 0 is reached only if
            // that call returns.
            Checks.propagate(e);
            return 0L;
        }
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivSpec = new IvParameterSpec(iv);
        try {
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, keySpec, ivSpec);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
            Checks.propagate(e);
            return 0L;
        }

        DataSourceInputStream source = new DataSourceInputStream(upstream, dataSpec);
        // The field is set before source.open(), so if opening throws, close still sees a stream
        // and closes the upstream.
        cipherStream = new CipherInputStream(source, cipher);
        source.open();
        // Returns -1 instead of any length from the upstream, because the decrypted length is not
        // computed here.
        return -1L;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        try {
            // Acts as a null check, so a read before open fails with NullPointerException, which
            // is then rethrown.
            this.cipherStream.getClass();
            int result = this.cipherStream.read(buffer, offset, length);
            // Any negative count from the cipher stream is reported as -1 (end of data).
            return result < 0 ? -1 : result;
        } catch (Throwable thrown) {
            // Checked IOExceptions from the cipher stream pass through unchanged, even though read
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void close() throws IOException, IOException, IOException, IOException, IOException {
        // close does nothing unless open set the stream, so a second close does not close the
        // upstream again.
        if (cipherStream != null) {
            cipherStream = null;
            upstream.close();
        }
    }

    @Override
    public final void addTransferListener(TransferListener listener) {
        listener.getClass();
        upstream.addTransferListener(listener);
    }

    @Override
    public final Map getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public final Uri getUri() {
        return upstream.getUri();
    }
}
