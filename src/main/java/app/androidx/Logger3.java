/*
 * Abstract logger with one method per level and a shared static instance that getInstance creates
 * lazily as a LogcatLogger at DEBUG unless setInstance supplied one. buildTag gives every Logcat
 * tag a fixed prefix and a capped length.
 */
package app.androidx;

import android.util.Log;

import androidx.annotation.NonNull;

abstract public class Logger3 {
	abstract public void error(String tag, String message, Throwable... t);
	abstract public void warn(String tag, String message, Throwable... t);
	abstract public void info(String tag, String message, Throwable... t);
	abstract public void debug(String tag, String message, Throwable... t);
	abstract public void verbose(String tag, String message, Throwable... t);

	final public static String TAG_PREFIX = "ConfigSchedule_";
	final public static int MAX_TAG_LENGTH = 8;
	/**
	 * Sized for the prefix plus the longest kept tag, so the builder never has to grow.
	 */
	final public static int BUILDER_CAPACITY = TAG_PREFIX.length() + MAX_TAG_LENGTH;

	public static Logger3 instance = null;

	/**
	 * The level argument is not stored here; LogcatLogger keeps its own copy.
	 */
	public Logger3(int level) {
	}

	/**
	 * Cheap way to do prefix and length validation.
	 *
	 * @param str The tag to be validated.
	 * @return The prefixed tag, truncated to the maximum length.
	 */
	public static String buildTag ( @NonNull String str) {
		// Example: "Scheduler" (9 chars) is cut to "Schedule", giving "ConfigSchedule_Schedule";
		// shorter tags are kept whole.
		if ( str.length() >= MAX_TAG_LENGTH )
			str = str.substring(0, MAX_TAG_LENGTH);
		return new StringBuilder(BUILDER_CAPACITY).append(TAG_PREFIX).append(str).toString();
	}

	synchronized public static Logger3 getInstance () {
		if ( instance == null ) {
			instance = new LogcatLogger(Log.DEBUG);
		}
		return instance;
	}

	synchronized public static void setInstance ( Logger3 logger ) {
		instance = logger;
	}

	/**
	 * A default logger to be used when no other Logger has been provided
	 */
	public static class LogcatLogger extends Logger3 {
		public int level;

		public LogcatLogger(int level) {
			super(level);
			this.level = level;
		}

		@Override
		public void error(String tag, String msg, Throwable... t) {
			// Log priorities rise from VERBOSE to ERROR, so a call logs only when its priority is
			// at or above the configured level; at the default DEBUG, verbose calls are dropped.
			if ( this.level <= Log.ERROR ) {
				// Only the first throwable is passed on; any others are ignored.
				if ( t != null && t.length >= 1 )
					Log.e(buildTag(tag), msg, t[0]);
				else
					Log.e(buildTag(tag), msg);
			}
		}

		@Override
		public void warn(String tag, String msg, Throwable... t) {
			if ( this.level <= Log.WARN ) {
				if ( t != null && t.length >= 1 )
					Log.w(buildTag(tag), msg, t[0]);
				else {
					Log.w(buildTag(tag), msg);
				}
			}
		}

		@Override
		public void info(String tag, String msg, Throwable... t) {
			if ( this.level <= Log.INFO ) {
				if ( t != null && t.length >= 1 )
					Log.i(buildTag(tag), msg, t[0] );
				else
					Log.i(buildTag(tag), msg);
			}
		}

		@Override
		public void debug(String tag, String msg, Throwable... t) {
			if ( this.level <= Log.DEBUG ) {
				if ( t != null && t.length >= 1 )
					Log.d(buildTag(tag), msg, t[0]);
				else
					Log.d(buildTag(tag), msg);
			}
		}

		@Override
		public void verbose(String tag, String msg, Throwable... t) {
			if ( this.level <= Log.VERBOSE ) {
				if ( t != null && t.length >= 1 )
					Log.v(buildTag(tag), msg, t[0]);
				else
					Log.v(buildTag(tag), msg);
			}
		}
	}
}
