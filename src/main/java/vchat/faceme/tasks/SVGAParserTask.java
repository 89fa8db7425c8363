/*
 * Initializes the shared SVGAParser instance with the task context; needWait returns true.
 */
package vchat.faceme.tasks;

import com.opensource.svgaplayer.SVGAParser;

import vchat.common.lanunchstarter.Task;

public class SVGAParserTask extends Task {
  @Override
  public void run() {
    SVGAParser.Companion.shareParser()
        .init(mContext);
  }

  @Override
  public boolean needWait() {
    return true;
  }
}
