// Stand-in for a sound card: one mixer whose clips read their stream and keep their state and position.
package sound;

import java.io.IOException;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Control;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

public class SoundCard extends MixerProvider
{
	private static final Mixer.Info info = new Mixer.Info("SoundCard", "stand-in", "", "") { };

	@Override
	public Mixer.Info[] getMixerInfo() { return new Mixer.Info[] {info}; }

	@Override
	public Mixer getMixer(Mixer.Info info) { return new Device(); }

	public static class Device implements Mixer, Clip
	{
		private AudioFormat format;
		private long frames;
		private long position;
		private boolean open, active;

		public void open(AudioInputStream stream) throws IOException
		{
			format = stream.getFormat();
			byte[] buffer = new byte[4096];
			long bytes = 0;
			for(int read; (read = stream.read(buffer)) > 0;) bytes += read;
			frames = bytes / format.getFrameSize();
			open = true;
		}

		public void start() { active = open; }
		public void stop() { active = false; }
		public boolean isActive() { return active; }
		public boolean isRunning() { return active; }
		public void setFramePosition(int frame) { position = frame; }
		public void setMicrosecondPosition(long microseconds) { position = (long) (microseconds * format.getFrameRate() / 1000000); }
		public int getFramePosition() { return (int) position; }
		public long getLongFramePosition() { return position; }
		public long getMicrosecondPosition() { return (long) (position * 1000000 / format.getFrameRate()); }
		public int getFrameLength() { return (int) frames; }
		public long getMicrosecondLength() { return (long) (frames * 1000000 / format.getFrameRate()); }
		public AudioFormat getFormat() { return format; }
		public boolean isOpen() { return open; }
		public void close() { open = active = false; }
		public Mixer.Info getMixerInfo() { return info; }
		public Line.Info getLineInfo() { return new Line.Info(Clip.class); }
		public Line.Info[] getSourceLineInfo() { return new Line.Info[] {getLineInfo()}; }
		public Line.Info[] getTargetLineInfo() { return new Line.Info[0]; }
		public Line.Info[] getSourceLineInfo(Line.Info info) { return isLineSupported(info) ? getSourceLineInfo() : getTargetLineInfo(); }
		public Line.Info[] getTargetLineInfo(Line.Info info) { return getTargetLineInfo(); }
		public boolean isLineSupported(Line.Info info) { return info.getLineClass() == Clip.class; }
		public Line getLine(Line.Info info) { return new Device(); }
		public int getMaxLines(Line.Info info) { return AudioSystem.NOT_SPECIFIED; }
		public Line[] getSourceLines() { return new Line[0]; }
		public Line[] getTargetLines() { return new Line[0]; }
		public void synchronize(Line[] lines, boolean maintainSync) { throw new IllegalArgumentException(); }
		public void unsynchronize(Line[] lines) { throw new IllegalArgumentException(); }
		public boolean isSynchronizationSupported(Line[] lines, boolean maintainSync) { return false; }
		public void open() { open = true; }
		public void open(AudioFormat format, byte[] data, int offset, int bufferSize) { throw new UnsupportedOperationException(); }
		public void setLoopPoints(int start, int end) { throw new UnsupportedOperationException(); }
		public void loop(int count) { throw new UnsupportedOperationException(); }
		public void drain() { }
		public void flush() { }
		public int getBufferSize() { return 0; }
		public int available() { return 0; }
		public float getLevel() { return AudioSystem.NOT_SPECIFIED; }
		public Control[] getControls() { return new Control[0]; }
		public boolean isControlSupported(Control.Type control) { return false; }
		public Control getControl(Control.Type control) { throw new IllegalArgumentException(); }
		public void addLineListener(LineListener listener) { }
		public void removeLineListener(LineListener listener) { }
	}
}
