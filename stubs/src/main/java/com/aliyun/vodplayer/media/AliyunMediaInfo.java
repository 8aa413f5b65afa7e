// Stand-in for the Aliyun VOD player's media description (com.aliyun.vodplayer.media.AliyunMediaInfo):
// the qualities of the prepared source.
package com.aliyun.vodplayer.media;

import java.util.List;

public class AliyunMediaInfo {
    private final List<String> qualities;

    public AliyunMediaInfo(List<String> qualities) {
        this.qualities = qualities;
    }

    public List<String> getQualities() {
        return qualities;
    }
}
