// Stand-in for the Aliyun VOD player's local/URL source (com.aliyun.vodplayer.media.AliyunLocalSource).
package com.aliyun.vodplayer.media;

public class AliyunLocalSource {
    private final String source;

    private AliyunLocalSource(String source) {
        this.source = source;
    }

    public static class AliyunLocalSourceBuilder {
        private String source;

        public AliyunLocalSourceBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        public AliyunLocalSource build() {
            return new AliyunLocalSource(source);
        }
    }
}
