/*
 * Application entry point that hands startup to the delegate class it names, through the Tinker
 * loader it also names.
 */
package com.quatelio.artfire.global;

import com.tencent.tinker.loader.app.TinkerApplication;

public class BuglyApplication extends TinkerApplication{
  public BuglyApplication() {
    super(7, "com.quatelio.artfire.global.BuglyApplicationLike",
        "com.tencent.tinker.loader.TinkerLoader", false);
  }
}
