/*
 * One class implements many callback, reader and loader interfaces, and the pair of type and
 * target decides which role an instance plays. Each method casts target to the type it needs, so
 * an instance only works for the calls that match how it was built, and a mismatched call throws
 * ClassCastException. The constructors set up a buffered stream with a read mark, a big-endian
 * byte buffer reader, an image loader with placeholder and error drawables, or an empty collection
 * for a queue, list or set role. The general (int, Object) constructor wraps any target.
 */
package picker;

import app.ui.widget.ColorPicker;
import app.ui.widget.PickerCallback;

import audio.PlaybackCallback;

import binder.OaidBinder;
import binder.ServiceCallback;

import checks.Preconditions;

import collections.SparseStore;

import defaults.Defaults;

import entries.PooledEntry;

import failure.OaidException;

import fetch.FetchResult;

import imageloader.ImageLoader;
import imageloader.LoaderConfig;
import imageloader.LocalFileHandler;

import model.AssetLoader;
import model.RequestHolder;
import model.ResourceLoader;
import model.ResourceSink;
import model.StreamDecoder;
import model.StreamWrapper;
import model.UriFetcherFactory;
import model.ValueHolder;

import network.ConnectionRoute;

import oaid.OaidResult;
import oaid.OaidSource;

import observe.Observer;
import observe.Subscriber;

import paint.PaintStyle;

import pool.BytePool;

import result.ResultListener;

import shape.ShapeHolder;

import stream.BufferedStream;
import stream.ByteReader;
import stream.EndOfStreamException;

import support.ContextPredicate;

import sync.SyncState;
import sync.TaskCallback;

import tasks.TaskHandler;

import util.CharTables;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;
import android.view.View;

import com.talsanix.fhfusheng.R;

import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.load.data.g;
import com.google.android.material.appbar.AppBarLayout;
import com.talsanix.fhfusheng.ty.kb.PaintActivity;
import com.luck.picture.lib.adapter.holder.PreviewAudioHolder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Queue;
import java.util.Set;

public final class CompositeDataSource implements OaidSource, g, ValueHolder, UriFetcherFactory, ResourceSink, ByteReader, ServiceCallback, OnApplyWindowInsetsListener, PickerCallback, Observer, Subscriber, ResultListener, TaskHandler, TaskCallback {
    public static CompositeDataSource instance;
    /**
     * Chooses the role; only the int constructor, buildLoader and isReady branch on it.
     */
    public final int type;
    public final Object target;

    public CompositeDataSource(int i) {
        this.type = i;
        // Type 8 gets an empty ArrayDeque, which fits recycleEntry's Queue cast; 9 gets an
        // ArrayList; 25 gets a LinkedHashSet, which fits removeRoute's Set cast; and every other
        // value gets a SparseStore.
        if (i == 8) {
            char[] chars = CharTables.CHARS;
            this.target = new ArrayDeque(0);
        } else if (i != 9) {
            if (i != 25) {
                this.target = new SparseStore(1, 0);
            } else {
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                this.target = linkedHashSet;
            }
        } else {
            this.target = new ArrayList();
        }
    }

    public CompositeDataSource(Context context) {
        this.type = 0;
        Context applicationContext = context.getApplicationContext();
        // The cache budget is an eighth of the VM's maximum heap; for example, 268435456 bytes
        // gives 33554432.
        int maxMemory = ((int) Runtime.getRuntime().maxMemory()) / 8;
        ImageLoader loader = new ImageLoader(applicationContext, maxMemory);
        this.target = loader;
        LocalFileHandler handler = new LocalFileHandler(applicationContext);
        loader.handlers.add(handler);
        LoaderConfig config = ((ImageLoader) this.target).config;
        config.placeholder = applicationContext.getResources().getDrawable(R.drawable.image_placeholder);
        // Both drawables go onto the loader's shared config: the placeholder comes from resources
        // and the error drawable is a plain fixed-color drawable.
        config.errorDrawable = new ColorDrawable(-65536);
    }

    public CompositeDataSource(InputStream inputStream, BytePool bytePool) {
        this.type = 2;
        BufferedStream bufferedStream = new BufferedStream(inputStream, bytePool);
        this.target = bufferedStream;
        // keep up to 5 MB readable after reset()
        bufferedStream.mark(5242880);
    }

    public CompositeDataSource(ByteBuffer byteBuffer) {
        this.type = 7;
        this.target = byteBuffer;
        // Forces big-endian, so multi-byte gets on this buffer take the high byte first.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Turns a base64 image data URL into a stream of its decoded bytes. The string must start with
     * data:image, contain a comma (char 44), and have a header before that comma ending in
     * ;base64, or IllegalArgumentException is thrown. Only the text after the first comma is
     * decoded.
     */
    public static ByteArrayInputStream dataUrlToStream(String str) {
        byte[] decode;
        if (!str.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int indexOf = str.indexOf(44);
        if (indexOf == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        if (!str.substring(0, indexOf).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        decode = Base64.decode(str.substring(indexOf + 1), 0);
        return new ByteArrayInputStream(decode);
    }

    /**
     * A null route fails the precondition check before the set is touched; synchronized so
     * removals don't interleave with other synchronized calls on this instance.
     */
    public synchronized void removeRoute(ConnectionRoute route) {
        Preconditions.checkNotNullParameter(route, "route");
        ((Set) this.target).remove(route);
    }

    @Override
    public void b() {
        ((BufferedStream) this.target).release();
    }

    @Override
    public void clipBounds(Rect rect) {
        ((Preconditions) this.target).getClass();
        throw null;
    }

    @Override
    public com.bumptech.glide.load.data.e_2 openUriFetcher(Uri uri) {
        return new com.bumptech.glide.load.data.o((ContentResolver) this.target, uri, 1);
    }

    @Override
    public String getOaidFromBinder(IBinder iBinder) throws RemoteException {
        try {
            return OaidBinder.readOaid((OaidBinder) this.target, iBinder);
        } catch (OaidException | RemoteException e) {
            throw e;
        } catch (Exception e2) {
            throw new OaidException(e2);
        }
    }

    @Override
    public void onColorSelected(int i) {
        ((PaintActivity) this.target).paintView.setPaintColor(i);
        ((PaintActivity) this.target).sizeButton.setPaintColor(i);
    }

    @Override
    public int readBytes(byte[] bArr, int i) {
        int min = Math.min(i, ((ByteBuffer) this.target).remaining());
        if (min == 0) {
            return -1;
        }
        ((ByteBuffer) this.target).get(bArr, 0, min);
        return min;
    }

    @Override
    public short readUnsignedByte() throws EndOfStreamException {
        if (((ByteBuffer) this.target).remaining() >= 1) {
            return (short) (((ByteBuffer) this.target).get() & 255);
        }
        throw new EndOfStreamException();
    }

    @Override
    public com.bumptech.glide.load.data.k_2 openAssetFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.k_2(assetManager, str, 0);
    }

    @Override
    public void stopAudio() {
    }

    @Override
    public OaidResult getOaid(Context context) {
        Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, null, null, new String[]{"oaid"}, null);
            if (cursor != null) {
                OaidResult result = new OaidResult(0);
                result.value = null;
                if (!cursor.isClosed()) {
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex("value");
                    if (columnIndex >= 0) {
                        result.value = cursor.getString(columnIndex);
                    }
                }
                return result;
            }
            return null;
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public int readUnsignedShort() throws EndOfStreamException {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    /**
     * Clears key and value before pooling so the queue keeps no references to them; synchronized
     * because ArrayDeque itself isn't thread-safe.
     */
    public synchronized void recycleEntry(PooledEntry entry) {
        entry.key = null;
        entry.value = null;
        ((Queue) this.target).offer(entry);
    }

    @Override
    public Object o() {
        ((BufferedStream) this.target).reset();
        return (BufferedStream) this.target;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        AppBarLayout appBarLayout = (AppBarLayout) this.target;
        appBarLayout.getClass();
        WindowInsetsCompat windowInsetsCompat2 = ViewCompat.getFitsSystemWindows(appBarLayout) ? windowInsetsCompat : null;
        return windowInsetsCompat;
    }

    @Override
    public StreamWrapper buildLoader(RequestHolder requestHolder) {
        switch (this.type) {
            case 3:
                return new AssetLoader((AssetManager) this.target, this);
            case 5:
                return new ResourceLoader((Resources) this.target, requestHolder.build(Uri.class, AssetFileDescriptor.class));
            default:
                return new StreamDecoder(this);
        }
    }

    public void syncTarget(FetchResult fetchResult) {
        // Copies latest into the target holder's value when the fetch succeeded or force is set;
        // otherwise the old value stays.
        if (fetchResult.isSuccessful() || ((SyncState) this.target).force) {
            SyncState state = (SyncState) this.target;
            state.target.value = state.latest;
        }
    }

    @Override
    public boolean isReady() {
        switch (this.type) {
            case 15:
                ((com.bumptech.glide.Helpers) this.target).getClass();
                throw null;
            default:
                ((ShapeHolder) this.target).style.getClass();
                ((ShapeHolder) this.target).style.getClass();
                PaintStyle paintStyle = Defaults.paintStyle;
                return true;
        }
    }

    @Override
    public boolean isSupported(Context context) {
        Boolean bool = false;
        if (context != null) {
            bool = (Boolean) ((ContextPredicate) this.target).evaluate(context);
        }
        return bool.booleanValue();
    }

    @Override
    public long skip(long j) {
        int min = (int) Math.min(((ByteBuffer) this.target).remaining(), j);
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        byteBuffer.position(byteBuffer.position() + min);
        return min;
    }

    @Override
    public void onSizeSelected(int i) {
        ((PaintActivity) this.target).sizeButton.setRadiusLevel(i);
        ((PaintActivity) this.target).paintView.setPaintWidth(ColorPicker.paintWidths[i]);
    }

    /**
     * General constructor for roles that simply wrap an existing object, such as a resolver, asset
     * manager, activity or predicate, to match the casts in the methods.
     */
    public CompositeDataSource(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}
