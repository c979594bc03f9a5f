package frames;

import com.otaliastudios.cameraview.frame.Frame;

/** A CameraView preview frame as the frame dispatch reads it. */
public final class PreviewFrame {
    public final Frame frame;

    public PreviewFrame(Frame frame) {
        this.frame = frame;
    }

    public long timestamp() {
        return frame.getTime();
    }

    public void release() {
        frame.release();
    }
}
