/*
 * Runtime exception that reduces any error to a display message, a numeric code and a silent flag.
 * The constructor maps the cause: REST errors keep their own code, a nested LocaleException hands
 * over its fields and is unwrapped, other known types get fixed negative codes, and the rest get
 * -1. getCause returns the mapped cause rather than the wrapped one, and getMessage never returns
 * null.
 */
package vchat.common.mvp;

import android.database.SQLException;

import com.kevin.core.app.KlCore;
import com.kevin.core.http.net.exception.RestException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

import javax.annotation.Nonnull;

import vchat.common.R;
import vchat.common.agora.VoiceException;
import vchat.common.manager.AliUploadException;

public class LocaleException extends RuntimeException {
	private String message = "";
	private int code = -1;
	private Throwable cause;
	private boolean silent = false;

	/**
	 * super(cause) keeps the wrapped throwable for getParentCause, while this.cause holds the
	 * mapped one. A null cause throws NullPointerException in mapException.
	 */
	public LocaleException(Throwable cause) {
		super(cause);
		this.cause = mapException(cause);
	}

	private Throwable mapException(Throwable cause) {
		message = cause.getMessage();
		if (cause instanceof RestException) {
			code = ((RestException) cause).getCode();
		} else if (cause instanceof LocaleException) {
			LocaleException localeException = (LocaleException) cause;
			// Example: wrapping a LocaleException that wraps a RestException with code 401 gives
			// an outer cause of the RestException, code 401, and the inner message and silent
			// flag.
			cause = unwrap(cause);
			message = localeException.getMessage();
			code = localeException.getCode();
			silent = localeException.silent;
		} else if (cause instanceof RongyunException) {
			RongyunException ae = (RongyunException) cause;
			message = ae.getErrorCode().getMessage();
			code = -3;
		} else if (cause instanceof NotifyUserException) {
			code = -4;
		} else if (cause instanceof SQLException) {
			code = -2;
		} else if (cause instanceof TimeoutException) {
			code = -5;
		} else if (cause instanceof AliUploadException) {
			code = -7;
		} else if (cause instanceof OutOfSpaceException) {
			code = -8;
			// The message comes from a string resource through the application context, replacing
			// the cause's message.
			message = KlCore.getApplicationContext().getString(R.string.error_out_of_space);
		} else if (cause instanceof CancellationException) {
			code = -9;
			message = "";
			// Cancellation is silent with an empty message, so callers can skip reporting it.
			setSilent(true);
		} else if (cause instanceof VoiceException) {
			code = -10;
		} else {
			code = -1;
		}
		// Covers causes whose getMessage returned null.
		if (message == null) {
			message = "";
		}
		return cause;
	}

	private Throwable unwrap(Throwable cause) {
		// Follows the superclass causes while they are still LocaleExceptions and returns the
		// first other throwable; a LocaleException with no parent is returned itself.
		while (cause instanceof LocaleException) {
			Throwable parentCause = ((LocaleException) cause).getParentCause();
			if (parentCause == null) {
				return cause;
			}
			cause = parentCause;
		}
		return cause;
	}

	private Throwable getParentCause() {
		return super.getCause();
	}

	public int getCode() {
		return code;
	}

	public boolean isSilent() {
		return silent;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	@Override public Throwable getCause() {
		return cause;
	}

	@Override @Nonnull public String getMessage() {
		return message;
	}
}
