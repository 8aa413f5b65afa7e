// Stand-in for Umeng Share's UMShareAPI (com.umeng.socialize); the app only declares fields of it.
package com.umeng.socialize;

public class UMShareAPI {
}
