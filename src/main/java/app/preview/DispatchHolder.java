/*
 * Bundles many unrelated callbacks in one class: the kind passed to the constructor picks what
 * payload holds, and each interface method casts payload to the one type it needs. Kind 9 wraps a
 * latch that any outcome callback releases. A TaskRunner payload settles a task's completion and
 * unregisters it from its logger. A FragmentRef payload reports a preview save with a toast.
 * PolygonShape lists are sorted, converted or remapped through a Matrix3. A ServiceHolder payload
 * registers OAID callbacks over a Binder that asInterface wraps. Callers must pair each method
 * with a holder built for it.
 */
package app.preview;

import com.luck.picture.lib.config.PictureMimeType;

import menu.MenuHolder;
import menu.PopMenuTask;

import listener.ResultListener;

import digest.DigestWrapper;

import fragment.FragmentRef;

import request.RequestKey;

import loader.ValueHolder;
import loader.RequestHolder;
import loader.ResourceSink;
import loader.StreamDecoder;
import loader.StreamWrapper;
import loader.DataSource;

import scheduler.SchedulerConfig;

import scanner.MediaScanner;

import transform.Transformer;

import shape.PolygonShape;
import shape.Matrix3;

import model.PreviewMedia;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.R;

import holder.ListenerHolder;

import lookup.KeyedLookup;

import oaid.OaidBinderProxy;
import oaid.OaidInterface;
import oaid.OaidStatus;

import prefs.AppPrefs;

import gesture.GestureView;

import oaidcallback.OaidCache;
import oaidcallback.OaidToken;

import service.ServiceHolder;
import service.DataFetcher;

import registry.TaskRegistry;

import picker.CompositeDataSource;

import tasks.AbortableResult;
import tasks.Cancellable;
import tasks.CallbackSource;
import tasks.Completable;
import tasks.FetchResult;
import tasks.ResultSink;

import runner.TaskRunner;

import worker.TaskCallback;
import worker.TaskLogger;
import worker.TaskState;

import lifecycle.Lifecycle;

import observer.Observer;

import disposable.Disposable;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// Shared holder whose behaviour depends on kind; the type of payload varies with it.
public final class DispatchHolder implements DataFetcher, com.bumptech.glide.load.data.g, ListenerHolder, DataSource, ValueHolder, ResourceSink, ResultSink, CallbackSource, Cancellable, Lifecycle, ResultListener, Observer, Disposable, Completable, KeyedLookup {

	/**
	 * Its runtime type is set by the constructor and never checked, so calling a method meant for
	 * another kind throws ClassCastException at the first cast.
	 */
	public final Object payload;
	/**
	 * Only o(), onBackPressed and toString branch on this value; every other method relies on the
	 * type of payload alone.
	 */
	public int kind;

	public DispatchHolder(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}

	/**
	 * Kind 6 gets a HashMap, kind 14 a nine-slot float array and kind 23 a Transformer on the
	 * shared scheduler config with minute units. Any other kind, such as 21, gets an empty
	 * CopyOnWriteArrayList.
	 */
	public DispatchHolder(int kind) {
		this.kind = kind;
		switch (kind) {
		case 6: {
			payload = new HashMap<>();
			break;
		}
		case 14: {
			payload = new float[9];
			break;
		}
		case 23: {
			payload = new Transformer(SchedulerConfig.shared, TimeUnit.MINUTES);
			break;
		}
		default: {
			payload = new CopyOnWriteArrayList<>();
		}
		}
	}

	/**
	 * The single-count latch is released by whichever of onCanceled, onFailure or onSuccess
	 * arrives first. Later calls leave it at zero, so a waiting thread resumes on any outcome.
	 */
	public DispatchHolder() {
		kind = 9;
		payload = new CountDownLatch(1);
	}

	/**
	 * Keeps the view's overlay as the payload, not the view itself.
	 */
	public DispatchHolder(View view) {
		kind = 11;
		payload = view.getOverlay();
	}

	public DispatchHolder(Transformer transformer) {
		kind = 23;
		payload = transformer;
	}

	/**
	 * Fills the array made for kind 14, so values must hold at most nine floats; a shorter input
	 * leaves the remaining slots at zero.
	 */
	public DispatchHolder(float[] values) {
		this(14);
		int size = values.length;
		for (int i = 0; i < size; i++) {
			((float[]) payload)[i] = values[i];
		}
	}

	public DispatchHolder(MaterialButtonToggleGroup group) {
		this(10, group);
	}

	/**
	 * Gives the same kind 23 holder as the int constructor, but with the given time unit instead
	 * of minutes.
	 */
	public DispatchHolder(TimeUnit timeUnit) {
		this(new Transformer(SchedulerConfig.shared, timeUnit));
	}

	@Override
	public final Class getDataClass() {
		return InputStream.class;
	}

	@Override
	public final void b() {
	}

	@Override
	public final void getBounds(Rect rect) {
		AppPrefs appPrefs = (AppPrefs) payload;
		throw null;
	}

	/**
	 * The payload must be a ContentResolver; each call builds a new fetcher for the given uri.
	 */
	@Override
	public final com.bumptech.glide.load.data.e_2 buildFetcher(Uri uri) {
		return new com.bumptech.glide.load.data.a_2((ContentResolver) payload, uri, 1);
	}

	@Override
	public final void onCanceled() {
		((CountDownLatch) payload).countDown();
	}

	/**
	 * Wraps the delegate's answer in Optional, so a key with no entry comes back as Optional.empty
	 * rather than null.
	 */
	@Override
	public final Object find(Object obj) {
		RequestKey key = (RequestKey) obj;
		return Optional.ofNullable(((KeyedLookup) payload).find(key));
	}

	/**
	 * Each call creates a fresh SHA-256 digest. The checked NoSuchAlgorithmException is rethrown
	 * wrapped in a RuntimeException.
	 */
	@Override
	public final Object create() {
		try {
			return new DigestWrapper(MessageDigest.getInstance("SHA-256"));
		}
		catch (NoSuchAlgorithmException exception) {
			throw new RuntimeException(exception);
		}
	}

	@Override
	public final void onResult(Object obj) {
		// Loading is dismissed before either branch, so the spinner closes on failure as well as
		// on success.
		String filePath = (String) obj;
		((PictureSelectorPreviewFragment) ((FragmentRef) payload).fragment).dismissLoading();
		String message;
		Context context;
		// A null or empty path means the save failed. The error text is chosen from the media's
		// MIME type, testing audio first, then video, with image as the fallback.
		if (TextUtils.isEmpty(filePath)) {
			Fragment previewFragment;
			int resId;
			if (PictureMimeType.isHasAudio(((PreviewMedia) ((FragmentRef) payload).media).mimeType)) {
				previewFragment = (PictureSelectorPreviewFragment) ((FragmentRef) payload).fragment;
				resId = R.string.ps_save_audio_error;
			} else if (PictureMimeType.isHasVideo(((PreviewMedia) ((FragmentRef) payload).media).mimeType)) {
				previewFragment = (PictureSelectorPreviewFragment) ((FragmentRef) payload).fragment;
				resId = R.string.ps_save_video_error;
			} else {
				previewFragment = (PictureSelectorPreviewFragment) ((FragmentRef) payload).fragment;
				resId = R.string.ps_save_image_error;
			}
			message = previewFragment.getString(resId);
			context = ((PictureSelectorPreviewFragment) ((FragmentRef) payload).fragment).getContext();
		}
		else {
			// On success the saved file is handed to a MediaScanner, and the toast shows the
			// success text with the path on the next line.
			new MediaScanner(((PictureSelectorPreviewFragment) ((FragmentRef) payload).fragment).getActivity(), filePath);
			context = ((PictureSelectorPreviewFragment) ((FragmentRef) payload).fragment).getContext();
			message = ((PictureSelectorPreviewFragment) ((FragmentRef) payload).fragment).getString(R.string.ps_save_success) + "\n" + filePath;
		}
		android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onComplete(FetchResult loadStatus) {
		// An exception takes precedence over cancellation, which takes precedence over a normal
		// result. Each path logs, at level 2 for errors and 1 otherwise, and settles the task's
		// completion once.
		Exception exception = loadStatus.getException();
		if (exception != null) {
			TaskLogger.LOG.log(2, ((TaskState) ((TaskRunner) payload).state).name.toUpperCase(), "- Finished with ERROR.", exception);
			TaskRunner taskRunner = (TaskRunner) payload;
			Object obj = taskRunner.state;
			// Only tasks flagged reportErrors forward the error to the registry reached through
			// the logger's callback; the completion fails in both cases.
			if (((TaskState) obj).reportErrors) {
				TaskCallback taskCallback = ((TaskLogger) ((TaskRunner) payload).logger).callback;
				String name = ((TaskState) taskRunner.state).name;
				TaskRegistry.dispatchError((TaskRegistry) ((CompositeDataSource) taskCallback).target, exception, false);
			}
			((TaskState) ((TaskRunner) payload).state).completion.setException(exception);
		}
		else if (((AbortableResult) loadStatus).canceled) {
			// A canceled result becomes a CancellationException, so waiters see a failure rather
			// than a null result.
			TaskLogger.LOG.log(1, ((TaskState) ((TaskRunner) payload).state).name.toUpperCase(), "- Finished because ABORTED.");
			((TaskState) ((TaskRunner) payload).state).completion.setException(new CancellationException());
		}
		else {
			TaskLogger.LOG.log(1, ((TaskState) ((TaskRunner) payload).state).name.toUpperCase(), "- Finished.");
			((TaskState) ((TaskRunner) payload).state).completion.setResult(loadStatus.getResult());
		}
		// The state is removed from the logger only after its outcome has been set, and removals
		// on the same logger are serialized by its lock.
		synchronized (((TaskLogger) ((TaskRunner) payload).logger).lock) {
			TaskLogger.remove((TaskLogger) ((TaskRunner) payload).logger, (TaskState) ((TaskRunner) payload).state);
		}
	}

	@Override
	public final void onFailure(Exception exception) {
		((CountDownLatch) payload).countDown();
	}

	@Override
	public final void onSuccess(Object obj) {
		((CountDownLatch) payload).countDown();
	}

	/**
	 * Sorts the payload list in place by PolygonShape's natural order, then converts every shape
	 * through the matrix and returns at most count of them. For example, five shapes with count 3
	 * give the first three, and count 10 gives all five. The result is a subList view over a new
	 * ArrayList.
	 */
	public final List takeTop(int count, Matrix3 matrix) {
		ArrayList result = new ArrayList();
		Collections.sort((List) payload);
		Iterator<PolygonShape> iterator = ((List<PolygonShape>) payload).iterator();
		while (iterator.hasNext()) {
			PolygonShape shape = iterator.next();
			result.add(matrix.convert(shape.bounds, shape.value));
		}
		return result.subList(0, Math.min(count, result.size()));
	}

	/**
	 * Zooming in is ignored once the view has reached maxScale, while any factor below 1 always
	 * applies. At scale 3 with maxScale 3, a factor of 1.2 is dropped but 0.8 goes through. The
	 * view scales about the focus point, then pans, and only then is the matrix applied to the
	 * view.
	 */
	public final void applyZoom(float scaleFactor, float focusX, float focusY, float dx, float dy) {
		if ((((GestureView) payload).getScale() < ((GestureView) payload).maxScale) || (scaleFactor < 1.0f)) {
			((GestureView) payload).getClass();
			((GestureView) payload).matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
			((GestureView) payload).matrix.postTranslate(dx, dy);
			((GestureView) payload).applyMatrix();
		}
	}

	/**
	 * Wraps the bytes in a stream without copying them, matching the InputStream class that
	 * getDataClass declares.
	 */
	@Override
	public final Object convert(byte[] data) {
		return new ByteArrayInputStream(data);
	}

	@Override
	public final Object o()
	{
		// Kind 3 returns the payload as it is. Any other kind must hold a ByteBuffer, which is
		// rewound to position 0 so each caller reads it from the start.
		switch (kind) {
			case 3: {
				return payload;
			}
		}
		Buffer buffer = (ByteBuffer) payload;
		buffer.position(0);
		return (ByteBuffer) payload;
	}

	@Override
	public final StreamWrapper build(RequestHolder requestHolder) {
		// Each call returns a new decoder bound to this holder.
		return new StreamDecoder(this);
	}

	// Registers both callbacks with the remote OAID service (transactions 2 and 3).
	@Override
	public final Object call(Object obj) throws RemoteException {
		OaidCache callbackBinder;
		Object result = null;
		OaidInterface remoteService = (OaidInterface) obj;
		OaidToken token = null;
		// A null service yields null. Otherwise the method returns an empty string once both
		// transactions finish, and a RemoteException from transact or readException ends the call
		// early.
		if (remoteService == null) {
			return null;
		} else {
			{
				// Each transaction first writes the interface token and then the callback binder,
				// which may be null. readException rethrows any exception the service sent back.
				OaidCache idSupplier = ((ServiceHolder) payload).cacheCallback;
				IBinder binder = ((OaidBinderProxy) remoteService).remote;
				Parcel parcel = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				try {
					parcel.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
					if (idSupplier == null) {
						callbackBinder = null;
					} else {
						callbackBinder = idSupplier;
					}
					parcel.writeStrongBinder(callbackBinder);
					if (!binder.transact(2, parcel, parcel2, 0)) {
						int statusCode = OaidStatus.code;
					}
					parcel2.readException();
				} finally {
					// Both parcels are recycled even when the remote call throws, which returns
					// them to Parcel's pool.
					parcel2.recycle();
					parcel.recycle();
				}
			}

			{
				// The token callback goes through the same steps on transaction 3. It starts only
				// after transaction 2 has replied, because transact with flag 0 blocks until the
				// reply arrives.
				OaidToken idSupplier2 = ((ServiceHolder) payload).tokenCallback;
				IBinder binder2 = ((OaidBinderProxy) remoteService).remote;
				Parcel parcel3 = Parcel.obtain();
				Parcel parcel4 = Parcel.obtain();
				try {
					parcel3.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");
					if (idSupplier2 != null) {
						token = idSupplier2;
						result = token;
					}
					parcel3.writeStrongBinder(token);
					if (!binder2.transact(3, parcel3, parcel4, 0)) {
						int statusCode = OaidStatus.code;
					}
					parcel4.readException();
				} finally {
					parcel4.recycle();
					parcel3.recycle();
				}
			}

			{
				return "";
			}
		}
	}

	@Override
	public final boolean onBackPressed() {
		// Only kind 16 handles back: it posts a PopMenuTask for the menu to the main looper and
		// reports the press as consumed. Every other kind returns false.
		switch (kind) {
			case 16: {
				((PopMenu) ((MenuHolder) payload).menu).getClass();
				((PopMenu) ((MenuHolder) payload).menu).getClass();
				PopMenu menu = (PopMenu) ((MenuHolder) payload).menu;
				new android.os.Handler(android.os.Looper.getMainLooper()).post(new PopMenuTask(menu, 0));
				return true;
			}
		}
		return false;
	}

	/**
	 * Maps each shape's four bounding corners through the matrix, in the order top-left,
	 * top-right, bottom-right, bottom-left. Each mapped corner is passed to include together with
	 * a rectangle that starts inverted at plus and minus Float.MAX_VALUE. The new shapes keep
	 * their values and come back in a kind 21 holder, leaving this holder's list unchanged.
	 */
	public final DispatchHolder transformBounds(Matrix3 matrix) {
		ArrayList result = new ArrayList();
		for (PolygonShape shape : (List<PolygonShape>) payload) {
			shape.getClass();
			RectF rect = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
			// The same point is reused: the point mapPoint returns is set to the next corner and
			// mapped again.
			PointF point = new PointF();
			point.set(shape.bounds.left, shape.bounds.top);
			PointF mapped = matrix.mapPoint(point);
			PolygonShape.include(rect, mapped);
			mapped.set(shape.bounds.right, shape.bounds.top);
			mapped = matrix.mapPoint(mapped);
			PolygonShape.include(rect, mapped);
			mapped.set(shape.bounds.right, shape.bounds.bottom);
			mapped = matrix.mapPoint(mapped);
			PolygonShape.include(rect, mapped);
			mapped.set(shape.bounds.left, shape.bounds.bottom);
			PolygonShape.include(rect, matrix.mapPoint(mapped));
			result.add(new PolygonShape(rect, shape.value));
		}
		return new DispatchHolder(21, result);
	}

	@Override
	public final String toString() {
		switch (kind) {
			case 22: {
				// Kind 22 prints its string payload inside angle brackets, so abc becomes <abc>;
				// other kinds fall back to Object's default.
				return "<" + ((String) payload) + ">";
			}
		}
		return super.toString();
	}

	@Override
	public final Object asInterface(IBinder binder) {
		OaidInterface oaidInterface;
		int statusCode = OaidStatus.code;
		// A null binder gives null. A local object that implements OaidInterface for the
		// descriptor is returned directly, so an in-process service needs no parceling. Otherwise
		// the binder is stored in a new OaidBinderProxy, whose remote field call() later transacts
		// on.
		if (binder == null) {
			return null;
		} else {
			IInterface queryLocalInterface = binder.queryLocalInterface("com.hihonor.cloudservice.oaid.IOAIDService");
			if (queryLocalInterface != null && (queryLocalInterface instanceof OaidInterface)) {
				return (OaidInterface) queryLocalInterface;
			} else {
				oaidInterface = new OaidBinderProxy();
				((OaidBinderProxy) oaidInterface).remote = binder;
				return oaidInterface;
			}
		}
	}

}
