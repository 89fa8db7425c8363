package vchat.common.log.upload;

import vchat.common.log.ISave;

/**
 * Writes out the buffered log events; onSave is told when they are saved.
 */
public interface IUpload {
  void upload(ISave onSave);
}
