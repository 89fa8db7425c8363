/*
 * Reads a text asset, typically a shader source, as UTF-8, turns CRLF line endings into LF and
 * returns null if opening or reading fails.
 */
package vchat.common.alphaplayer.utils;

import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ShaderUtil {

    public static String readShaderFromAssets(String fileName, Resources res) {
        // Stays null when any exception occurs, because the failure is only printed.
        String shader = null;
        try {
            InputStream is = res.getAssets().open(fileName);
            ByteArrayOutputStream byteOut=new ByteArrayOutputStream();
            int i = -1;
            while((i = is.read())!=-1){
                byteOut.write(i);
            }
            byte[] data = byteOut.toByteArray();
            byteOut.close();
            is.close();
            shader = new String(data, "UTF-8");
            // The regex matches each CR LF pair and replaces it with a single LF.
            shader =  shader.replaceAll("\\r\\n", "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shader;
    }
}
