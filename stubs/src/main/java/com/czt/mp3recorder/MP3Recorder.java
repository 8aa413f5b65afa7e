// Stand-in for the MP3 recorder (com.czt.mp3recorder.MP3Recorder), a device: no microphone is
// read. start() creates the file; stop() writes a valid MP3 of silence as long as the recording
// lasted (MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, mono frames of about 26 ms each).
package com.czt.mp3recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {
    private static final int FRAME_BYTES = 417;
    private static final int FRAME_MS = 26;

    private final File file;
    private boolean recording;
    private long startTime;

    public MP3Recorder(File file) {
        this.file = file;
    }

    public void start() throws IOException {
        if (recording) {
            return;
        }
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        new FileOutputStream(file).close();
        startTime = System.currentTimeMillis();
        recording = true;
    }

    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        long frames = Math.max(1, (System.currentTimeMillis() - startTime) / FRAME_MS);
        byte[] frame = new byte[FRAME_BYTES];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0xC4;
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (long i = 0; i < frames; i++) {
                out.write(frame);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
