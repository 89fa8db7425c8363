/*
 * Exposes one shared LogUpload through getInstance, created lazily by the JVM when the nested
 * holder class is first loaded.
 */
package vchat.common.log.upload;

import vchat.common.log.LogImpl;

public class LogUpload {

    public void setLogImpl(LogImpl logImp){
    }

    public void setUploader(IUpload uploadDelagte){
    }


    public static LogUpload getInstance(){
        return UploadHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder only on first access, so INSTANCE is built on the first
     * getInstance call without explicit locking.
     */
    private static final class UploadHolder{
        public static final LogUpload INSTANCE = new LogUpload();
    }

}
