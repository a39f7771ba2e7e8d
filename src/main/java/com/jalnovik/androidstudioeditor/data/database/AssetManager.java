/*
 * Sets up a local Realm asset database and keeps it in step with a Parse server. A static start
 * call can initialise Parse first. It then makes or reuses one singleton with its own handler
 * thread, moves files out of the old pack directory, copies a bundled realm file until a flag
 * records that it was imported, and opens the realm, which runs the schema migrations. After that
 * it runs the chain elements, packs, categories through a pluggable Sync, where each continuation
 * starts the next step and any error ends the chain on one shared completion source. Callers can
 * wait for the open through onMigrated, and only one server refresh runs at a time.
 */
package com.jalnovik.androidstudioeditor.data.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.jalnovik.androidstudioeditor.R;
import com.jalnovik.androidstudioeditor.data.database.ElementWrapper.ElementSyncType;
import com.jalnovik.androidstudioeditor.utils.FileUtils;
import com.jalnovik.androidstudioeditor.utils.ICallbackResult;
import com.parse.Parse;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one singleton whose handler thread runs the realm copy, realm open and 1.6 file move,
 * while the sync steps follow as task continuations.
 */
public class AssetManager
{
    /**
     * Syncs assets from the server.
     */
    public interface Sync
    {
        /**
         * Each sync method returns a task whose result true means the step is done; in the chain
         * below, false makes the manager run the same step again.
         */
        Task<Boolean> syncElements( @NonNull final Context context );
        Task<Boolean> syncPacks();
        Task<Boolean> syncCategories();
        boolean shouldSyncPacks();
    }

    /**
     * Sends each sync step to the static sync methods of the wrapper and realm classes and decides
     * from the sync type alone whether packs and categories follow elements.
     */
    protected static class BasicSync implements Sync
    {
        @NonNull protected final ElementWrapper.ElementSyncType syncType;

        public BasicSync( @NonNull final ElementWrapper.ElementSyncType syncType )
        {
            this.syncType = syncType;
        }

        @Override
        public Task<Boolean> syncElements( @NonNull final Context context )
        {
            return ElementWrapper.syncElements( context, syncType );
        }

        @Override
        public Task<Boolean> syncPacks()
        {
            return PackWrapper.syncPacks();
        }

        @Override
        public Task<Boolean> syncCategories()
        {
            return OSCategoryRLM.syncPackCategories();
        }

        @Override
        public boolean shouldSyncPacks()
        {
            // Example: NONE or FONTS_ONLY gives false, so the chain stops after elements; ALL or
            // any other type gives true and goes on to packs and categories.
            final boolean shouldSync;
            switch ( syncType )
            {
                case NONE:
                case FONTS_ONLY:
                    shouldSync = false;
                    break;
                default:
                    shouldSync = true;
            }
            return shouldSync;
        }
    }

    /**
     * The name of the shared preferences file for this manager.
     */
    private static final String PREFERENCES_FILE = "assets";
    /**
     * The key the the shared preferences boolean for checking for resources.
     */
    private static final String DID_IMPORT_RESOURCES_KEY = "didImportResources";
    /**
     * A key for the default sync type to save to shared preferences.
     */
    private static final String SYNC_TYPE_KEY = "Sync Type";


    private static final String TAG = "AssetManager";
    /**
     * The directory that old installs kept their pack directories in.
     */
    public static final String PACK_DIR_1_6 = "packs";
    /**
     * The version of the Realm Schema.
     */
    private static final int REALM_SCHEME_VERSION = 7;
    /**
     * The name of the created time column has to be kept the same throughout update to have clean migrations.
     */
    private static final String CREATED_AT_COLUMN_NAME = "createdTime";
    /**
     * The name of the updated time column has to be kept the same throughout update to have clean migrations.
     */
    private static final String UPDATED_AT_COLUMN_NAME = "updatedTime";
    /**
     * The name of the property that specifies when the server was updated, not the row locally.
     */
    private static final String UPDATE_TABLE_UPDATE_COLUMN_NAME = "updateTime";
    /**
     * The singleton for this manager.
     */
    protected static AssetManager singleton = null;

    /**
     * The context or application that this was created for.
     */
    @NonNull protected final Context context;
    /**
     * Guarded by this; filled by addOnMigrated while the realm has not yet been opened, and
     * emptied by onMigrationFinish.
     */
    @NonNull protected final List<ICallbackResult<Void>> onMigrateCallbacks = new ArrayList<>();
    /**
     * Started in the constructor and quit by start when a new singleton replaces this one.
     */
    protected final HandlerThread thread = new HandlerThread( "Asset Manager" );
    /**
     * Posts to the looper of thread, so posted work runs one item at a time in posting order.
     */
    protected final Handler handler;
    /**
     * True from the moment syncWithServer takes the refresh until a sync step ends it; it is set
     * back to false on success, on any step error and when opening the realm fails.
     */
    protected volatile boolean refreshingFromServer = false;
    /**
     * Task of the refresh currently running; later syncWithServer calls chain onto it instead of
     * starting at once.
     */
    @Nullable protected Task<Boolean> runningSyncTask = null;
    /**
     * True until the first attempt to open the realm ends, whether it succeeds or fails; after
     * that, onMigrated callbacks run at once.
     */
    protected boolean migrating = true;
    /**
     * Not final because setSyncAll swaps in an ALL sync for later refreshes.
     */
    @NonNull protected Sync sync;



    protected AssetManager( @NonNull final Context context, @NonNull final Sync sync )
    {
        super();

        this.context = context;
        this.sync = sync;

        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive, so the handler depends on this order.
        thread.start();
        handler = new Handler( thread.getLooper() );
    }

    public static void start( @NonNull final Context context, final String applicationId, final String clientKey, final String server )
    {
        // Uses the sync type saved by setDefaultSyncType, or ALL if none was saved, and drops the
        // returned task.
        AssetManager.start( context, getDefaultSyncType( context ), applicationId, clientKey, server );
    }

    public static Task<Boolean> start( @NonNull final Context context, final ElementSyncType syncType, final String applicationId, final String clientKey, final String server )
    {
        // Parse is set up with its local datastore before the manager starts, because the sync
        // steps that follow use it.
        Parse.initialize( new Parse.Configuration.Builder( context )
                                  .applicationId( applicationId )
                                  .clientKey( clientKey )
                                  .server( server )
                                  .enableLocalDataStore()
                                  .build() );
        return AssetManager.start( context, syncType );
    }

    public static Task<Boolean> start( @NonNull final Context context, @NonNull final Sync sync, @NonNull final String applicationId, @NonNull final String clientKey, @NonNull final String server )
    {
        Parse.initialize( new Parse.Configuration.Builder( context )
                                  .applicationId( applicationId )
                                  .clientKey( clientKey )
                                  .server( server )
                                  .enableLocalDataStore()
                                  .build() );
        return AssetManager.start( context, sync );
    }

    public static Task<Boolean> start( final Context context )
    {
        return AssetManager.start( context, getDefaultSyncType( context ) );
    }

    public static Task<Boolean> start( final Context context, final ElementSyncType syncType )
    {
        return AssetManager.start( context, new BasicSync( syncType ) );
    }

    public static Task<Boolean> start( @NonNull final Context context, @NonNull final Sync sync )
    {
        // Contexts are compared by reference, so a different Context object builds a new manager.
        // When the same context is passed again, the existing singleton and its Sync are kept and
        // the sync argument is ignored.
        if( AssetManager.singleton == null || AssetManager.singleton.context != context )
        {
            if( AssetManager.singleton != null )
            {
                // Quit is posted instead of called directly, so any work already queued on the old
                // thread runs before its looper stops.
                final HandlerThread oldThread = AssetManager.singleton.thread;
                AssetManager.singleton.handler.post( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        oldThread.quit();
                    }
                } );
            }
            AssetManager.singleton = new AssetManager( context, sync );
        }

        final TaskCompletionSource<Boolean> taskCompletionSource = new TaskCompletionSource<>();
        // Directory setup and the 1.6 move finish first; only when they succeed does
        // syncWithServer start, and its outcome is passed on to the task returned to the caller.
        AssetManager.singleton.migrateIfNeeded().continueWith( new Continuation<Boolean, Boolean>()
        {

            @Override
            public Boolean then( final Task<Boolean> task ) throws Exception
            {
                boolean startedSyncing;
                final Exception error = task.getError();
                if( error != null )
                {
                    // A failed migration is passed to the caller and no server sync is started.
                    taskCompletionSource.setError( error );
                    startedSyncing = false;
                }
                else
                {
                    AssetManager.singleton.syncWithServer().continueWith( new Continuation<Boolean, Boolean>()
                    {
                        @Override
                        public Boolean then( final Task<Boolean> task ) throws Exception
                        {
                            final Exception error = task.getError();
                            if( error != null )
                            {
                                taskCompletionSource.setError( error );
                            }
                            else
                            {
                                taskCompletionSource.setResult( task.getResult() );
                            }
                            return true;
                        }
                    } );
                    startedSyncing = true;
                }
                return startedSyncing;
            }
        } );

        return taskCompletionSource.getTask();
    }

    public static Task<Boolean> setSyncAll()
    {
        // Needs start to have run first, since it dereferences the singleton. If a refresh is
        // running, the new call waits for it and then syncs again with ALL.
        AssetManager.singleton.sync = new BasicSync( ElementSyncType.ALL );
        return AssetManager.singleton.syncWithServer();
    }

    public static void setDefaultSyncType( final Context context, final ElementSyncType syncType )
    {
        final SharedPreferences preferences = context.getSharedPreferences( PREFERENCES_FILE, Context.MODE_PRIVATE );
        final SharedPreferences.Editor editor = preferences.edit();
        // Saved as the enum's int code and turned back into the enum by toSyncType in
        // getDefaultSyncType.
        editor.putInt( SYNC_TYPE_KEY, syncType.getInt() );
        editor.apply();
    }

    public static ElementSyncType getDefaultSyncType( final Context context )
    {
        final SharedPreferences preferences = context.getSharedPreferences( PREFERENCES_FILE, Context.MODE_PRIVATE );
        // ALL is the fallback when nothing has been saved yet.
        return ElementSyncType.toSyncType( preferences.getInt( SYNC_TYPE_KEY, ElementSyncType.ALL.getInt() ) );
    }

    /**
     * Starts the element step; the continuation passes the outcome to onElementsSynced, which
     * carries on to packs or finishes the shared completion source.
     */
    protected Task<Boolean> syncElements( final TaskCompletionSource<Boolean> taskCompletionSource )
    {
        return sync.syncElements( context ).continueWith( new Continuation<Boolean, Boolean>()
        {
            @Override
            public Boolean then( final Task<Boolean> task ) throws Exception
            {
                return AssetManager.this.onElementsSynced( task, taskCompletionSource );
            }
        } );
    }

    /**
     * Before start has made a singleton, the callback gets an error at once and is not stored for
     * later.
     */
    public static void onMigrated( @NonNull final ICallbackResult<Void> onMigratedCallback )
    {
        if( singleton == null )
        {
            onMigratedCallback.resultReceived( null, new Exception( "Asset Mangager not yet initialized." ) );
        }
        else
        {
            singleton.addOnMigrated( onMigratedCallback );
        }
    }

    private void addOnMigrated( @NonNull final ICallbackResult<Void> onMigratedCallback )
    {
        // The check and the add run under the same lock that onMigrationFinish uses to clear the
        // list, so a callback is either queued before the flush or sees migrating as false, and it
        // is never lost between the two.
        synchronized (this)
        {
            if( migrating )
            {
                onMigrateCallbacks.add( onMigratedCallback );
            }
            else
            {
                onMigratedCallback.resultReceived( null, null );
            }
        }
    }

    protected boolean onElementsSynced( final Task<Boolean> task, final TaskCompletionSource<Boolean> taskCompletionSource )
    {
        // Only one of three outcomes: an error ends the chain, true moves on, and false runs the
        // element step again. The step repeats until it returns true or fails, and the method
        // returns true only in the moving-on case.
        if( task.getError() != null )
        {
            final Exception exception = task.getError();
            logSyncError( "elements", exception );
            taskCompletionSource.setError( exception );
        }
        else if( task.getResult() == true )
        {
            if( sync.shouldSyncPacks() )
            {
                syncPacks( taskCompletionSource );
            }
            else
            {
                // No pack or category step follows, so the refresh flag has to be cleared here,
                // otherwise later syncWithServer calls would keep waiting on runningSyncTask.
                refreshingFromServer = false;
                taskCompletionSource.setResult( true );
            }
            return true;
        }
        else
        {
            syncElements( taskCompletionSource );
        }
        return false;
    }

    protected Task<Boolean> syncPacks( final TaskCompletionSource<Boolean> taskCompletionSource )
    {
        return sync.syncPacks().continueWith( new Continuation<Boolean, Boolean>()
        {
            @Override
            public Boolean then( final Task<Boolean> task ) throws Exception
            {
                return AssetManager.this.onPacksSynced( task, taskCompletionSource );
            }
        } );
    }

    /**
     * Same three outcomes as onElementsSynced: an error ends the chain, true starts the category
     * step, and false repeats the pack step.
     */
    protected boolean onPacksSynced( final Task<Boolean> task, final TaskCompletionSource<Boolean> taskCompletionSource )
    {
        if( task.getError() != null )
        {
            final Exception exception = task.getError();
            logSyncError( "packs", exception );
            taskCompletionSource.setError( exception );
        }
        else if( task.getResult() == true )
        {
            syncCategory( taskCompletionSource );
            return true;
        }
        else
        {
            syncPacks( taskCompletionSource );
        }
        return false;
    }

    protected Task<Boolean> syncCategory( final TaskCompletionSource<Boolean> taskCompletionSource )
    {
        return sync.syncCategories().continueWith( new Continuation<Boolean, Boolean>()
        {
            @Override
            public Boolean then( final Task<Boolean> task ) throws Exception
            {
                return AssetManager.this.onCategoriesSynced( task, taskCompletionSource );
            }
        } );
    }

    protected boolean onCategoriesSynced( final Task<Boolean> task, final TaskCompletionSource<Boolean> taskCompletionSource )
    {
        // Cleared before the result is checked, because this is the last step on every path except
        // the retry, which sets the flag to false while the category step is repeated.
        refreshingFromServer = false;
        if( task.getError() != null )
        {
            final Exception exception = task.getError();
            logSyncError( "categories", exception );
            taskCompletionSource.setError( exception );
        }
        else if( task.getResult() == true )
        {
            taskCompletionSource.setResult( true );
            return true;
        }
        else
        {
            syncCategory( taskCompletionSource );
        }
        return false;
    }

    /**
     * Also clears the refresh flag, since each step's error path calls it before failing the
     * chain.
     */
    protected void logSyncError( final String syncType, final Exception exception )
    {
        refreshingFromServer = false;
        Log.e( TAG, "Got an error trying to refresh " + syncType + " from server", exception );
    }

    protected Task<Boolean> syncWithServer()
    {
        final TaskCompletionSource<Boolean> taskCompletionSource = new TaskCompletionSource<>();

        // While a refresh is running, a second call waits for it to end and then starts its own
        // sync, so a changed sync type is used.
        synchronized( this )
        {
            // Check and set happen under one lock, so two calls at the same moment cannot both
            // start a refresh.
            if( refreshingFromServer == false )
            {
                refreshingFromServer = true;
                runningSyncTask = taskCompletionSource.getTask();
            }
            else
            {
                // The chained call runs whether the running refresh succeeded or failed, and the
                // caller gets the task of that later refresh.
                return runningSyncTask.continueWithTask( new Continuation<Boolean, Task<Boolean>>()
                {
                    @Override
                    public Task<Boolean> then( final Task<Boolean> task ) throws Exception
                    {
                        return AssetManager.this.syncWithServer();
                    }
                } );
            }
        }

        // The realm copy and open run on the manager's thread and not on the caller's.
        handler.post( new Runnable()
        {
            @Override
            public void run()
            {
                AssetManager.this.loadFromResources( taskCompletionSource );
            }
        } );

        return taskCompletionSource.getTask();
    }

    protected void loadFromResources( final TaskCompletionSource<Boolean> taskCompletionSource )
    {
        // Both the copy target and the realm configuration below use this name, so a copied file
        // is the one the realm opens.
        final String realmFilename = "default.realm";
        final SharedPreferences preferences = context.getSharedPreferences( PREFERENCES_FILE, Context.MODE_PRIVATE );
        // False until the realm has opened once without a migration error, so a failed open makes
        // the next run copy the bundled file again.
        final boolean loadedResources = preferences.getBoolean( DID_IMPORT_RESOURCES_KEY, false );
        if( loadedResources == false )
        {
            // Copies the bundled raw realm over any file already there, 1024 bytes at a time.
            final InputStream realmInputStream = context.getResources().openRawResource( R.raw.realm );
            FileOutputStream realmFileOutputStream = null;
            try
            {
                final File realmFile = new File( context.getFilesDir(), realmFilename );
                realmFileOutputStream = new FileOutputStream( realmFile );
                byte[] mBuffer = new byte[ 1024 ];
                int i;
                // read returns -1 at the end of the stream, which ends the loop.
                while( ( i = realmInputStream.read( mBuffer ) ) > 0 )
                {
                    realmFileOutputStream.write( mBuffer, 0, i );
                }
            }
            catch( IOException e )
            {
                Log.e( TAG, "Could not copy the realm file.", e );
                // If the copy fails, the partial file is removed and the realm is configured and
                // opened below as usual.
                new File( context.getFilesDir(), realmFilename ).delete();
            }
            finally
            {
                // Both streams are closed here whether or not the copy threw, and each close error
                // is only printed.
                if( realmFileOutputStream != null )
                {
                    try
                    {
                        realmFileOutputStream.close();
                    }
                    catch( IOException e )
                    {
                        e.printStackTrace();
                    }
                }
                try
                {
                    realmInputStream.close();
                }
                catch( IOException e )
                {
                    e.printStackTrace();
                }
            }
        }
        // The migration below runs when the realm is opened with a stored schema version lower
        // than REALM_SCHEME_VERSION.
        RealmUtils.setDefaultRealmConfiguration( new RealmConfiguration.Builder( context )
                                                         .name( realmFilename )
                                                         .modules( new JalnoVikRealmModule() )
                                                         .migration( new RealmMigration()
                                                         {
                                                             @Override
                                                             public void migrate( final DynamicRealm dynamicRealm, final long oldVersion, final long newVersion )
                                                             {
                                                                 Log.d( TAG, "Updating from version " + oldVersion );

                                                                 /**
                                                                  * The switch intentionally falls through so old clients run every later migration up to the latest.
                                                                  */
                                                                 try
                                                                 {
                                                                     // Versions 0 to 6 fall through to each later step up
                                                                     // to the one from version 6; version 5 needs none of
                                                                     // its own. An oldVersion of 7 or higher hits default
                                                                     // and changes nothing.
                                                                     switch( ( int ) oldVersion )
                                                                     {
                                                                         // Example: a file at version 3 runs the version 3,
                                                                         // version 4 and version 6 steps in that order; a
                                                                         // file at version 5 runs only the version 6 step.
                                                                         // Each step expects the schema left by the steps
                                                                         // before it.
                                                                         case 0:
                                                                             AssetManager.migrateDatabaseFrom_iOS1( dynamicRealm );
                                                                         case 1:
                                                                             AssetManager.this.migrateDatabaseFrom_Realm_0_80( dynamicRealm );
                                                                         case 2:
                                                                             AssetManager.this.migrateDatabaseFrom_version2( dynamicRealm );
                                                                         case 3:
                                                                             AssetManager.this.migrateDatabaseFrom_version3( dynamicRealm );
                                                                         case 4:
                                                                             AssetManager.this.migrateDatabaseFrom_version4( dynamicRealm );
                                                                         case 5:
                                                                         case 6:
                                                                             AssetManager.this.migrateDatabaseFrom_version6( dynamicRealm );
                                                                             break;
                                                                         default:
                                                                             return;
                                                                     }
                                                                 }
                                                                 catch( Exception e )
                                                                 {
                                                                     Log.e( TAG, "Error in migrating database", e );
                                                                     // Any failure in a step is rethrown as
                                                                     // RealmMigrationNeededException, so opening the
                                                                     // realm fails and the catch below reports it.
                                                                     throw new RealmMigrationNeededException( dynamicRealm.getPath(), "Error in migrating database: " + e );
                                                                 }
                                                             }
                                                         } )
                                                         .schemaVersion( REALM_SCHEME_VERSION )
                                                         .build() );

        boolean didMigrate = false;
        Realm realm = null;
        try
        {
            // This open is what runs the migration, and the instance is closed straight away in
            // the finally block.
            realm = RealmUtils.getDefaultRealm();
            didMigrate = true;
        }
        catch( final RealmMigrationNeededException e )
        {
            Log.e( TAG, "Cannot open realm", e );
            didMigrate = false;
            refreshingFromServer = false;
            // A failed open ends this refresh with the error and tells waiting onMigrated
            // callbacks about it; the element sync is not started.
            taskCompletionSource.setError( e );
            onMigrationFinish( e );
        }
        finally
        {
            if( realm != null )
            {
                realm.close();
            }
        }
        if( didMigrate )
        {
            // Runs on every successful refresh; after the first one the callback list is empty and
            // only migrating is reset to false.
            onMigrationFinish( null );
            if( loadedResources == false )
            {
                final SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean( DID_IMPORT_RESOURCES_KEY, true );
                editor.apply();
            }
            // The element step gets the same completion source that syncWithServer returned.
            syncElements( taskCompletionSource );
        }
    }

    private void onMigrationFinish( @Nullable final RealmMigrationNeededException e )
    {
        // The callbacks are copied and cleared under the lock but called after it is released, so
        // a callback that calls onMigrated again sees migrating as false and runs at once.
        final List<ICallbackResult<Void>> callbackResults = new ArrayList<>(onMigrateCallbacks.size());
        synchronized( this )
        {
            migrating = false;
            for( final ICallbackResult<Void> migrateCallback : onMigrateCallbacks )
            {
                callbackResults.add( migrateCallback );
            }
            onMigrateCallbacks.clear();
        }
        for( final ICallbackResult<Void> migrateCallback : callbackResults )
        {
            migrateCallback.resultReceived( null, e );
        }
    }

    protected Task<Boolean> migrateIfNeeded()
    {
        // If the elements directory cannot be created, the failure is only logged and the 1.6
        // migration goes ahead.
        final File elementDirectory = ElementWrapper.getElementsDirectory( context );
        if( !elementDirectory.exists() )
        {
            if( !elementDirectory.mkdir() )
            {
                Log.e( TAG, "Could not make directory " + elementDirectory );
            }
        }

        return migrateFrom_1_6();
    }

    protected Task<Boolean> migrateFrom_1_6()
    {
        final TaskCompletionSource<Boolean> taskCompletionSource = new TaskCompletionSource<>();
        final Task<Boolean> task;
        final File oldPackDirectory = new File( context.getFilesDir(), PACK_DIR_1_6 );
        // The move runs on the manager's thread only when the old packs directory exists;
        // otherwise a task already finished with true is returned.
        if( oldPackDirectory.exists() )
        {
            handler.post( new MigrateRunnable_1_6( oldPackDirectory, taskCompletionSource ) );
            task = taskCompletionSource.getTask();
        }
        else
        {
            task = Task.forResult( true );
        }
        return task;
    }

    /**
     * Moves SVG files from the old one-directory-per-pack layout to the locations given by
     * ElementWrapper, then hands the packs that were found to PackManager.
     */
    protected class MigrateRunnable_1_6 implements Runnable
    {
        protected final File                            oldDirectory;
        protected final TaskCompletionSource<Boolean>   taskCompletionSource;

        public MigrateRunnable_1_6( final File oldDirectory, final TaskCompletionSource<Boolean> taskCompletionSource )
        {
            this.oldDirectory = oldDirectory;
            this.taskCompletionSource = taskCompletionSource;
        }

        @Override
        public void run()
        {
            Log.d( TAG, "Start migrating from " + oldDirectory );
            final List<String> installedPacks = new ArrayList<>();
            // Each entry of the old directory is treated as a pack directory, and its name is kept
            // as a pack name.
            for( final File packDirectory : oldDirectory.listFiles() )
            {
                installedPacks.add( FileUtils.getFileName( packDirectory.getAbsolutePath() ) );

                for( final File elementFile : packDirectory.listFiles() )
                {
                    final String elementFilePath = elementFile.getAbsolutePath();
                    // Any path ending in svg counts, and other files are left where they are.
                    if( elementFilePath.endsWith( "svg" ) )
                    {
                        final String elementName = FileUtils.getFileName( elementFilePath );
                        final String packName = FileUtils.getFileName( packDirectory.getAbsolutePath() );
                        final IElement element = PackWrapper.getElement( packName, elementName );
                        // Files whose element the pack does not know are not moved.
                        if( element != null )
                        {
                            final File newElementFile = ElementWrapper.getSvgFile( context, element );
                            // A file already at the new location is not replaced; the old copy
                            // stays and is deleted together with the old directory.
                            if( !newElementFile.exists() )
                            {
                                if( !elementFile.renameTo( newElementFile ) )
                                {
                                    Log.e( TAG, "Could not rename " + elementFile + " to " + newElementFile );
                                }
                            }
                        }
                    }
                }
            }
            Log.d( TAG, "Finished migrating elements." );

            Realm realm = null;
            try
            {
                realm = RealmUtils.getDefaultRealm();
                final List<IPack> packs = new ArrayList<>();
                for( final String installedPackName : installedPacks )
                {
                    // Only names that PackWrapper finds in the realm are kept, so packs with no
                    // matching record are left out of setPacks.
                    final IPack pack = PackWrapper.getPackByName( realm, installedPackName );
                    if( pack != null )
                    {
                        packs.add( pack );
                    }
                }
                PackManager.setPacks( context, packs );
            }
            finally
            {
                if( realm != null )
                {
                    realm.close();
                }
            }

            // The old directory is removed with everything left in it. A failure is logged, and
            // the task still completes with true.
            if( !org.apache.commons.io.FileUtils.deleteQuietly( oldDirectory ) )
            {
                Log.e( TAG, "Could not delete " + oldDirectory );
            }
            taskCompletionSource.setResult( true );
        }
    }

    /**
     * Makes the stored time columns of four tables into required dates, makes every string field
     * required, and renames isPublic to publicPack in OSPackRLM.
     */
    protected static void migrateDatabaseFrom_iOS1( @NonNull final DynamicRealm dynamicRealm )
    {
        final RealmSchema schema = dynamicRealm.getSchema();

        RealmObjectSchema objectSchema;
        objectSchema = schema.get( "OSUpdateTimeRLM" );
        // OSUpdateTimeRLM keeps its server time in updateTime, so the float to date conversion
        // runs on that name in place.
        AssetManager.migrateFloatToDate( objectSchema, UPDATE_TABLE_UPDATE_COLUMN_NAME, UPDATE_TABLE_UPDATE_COLUMN_NAME );
        AssetManager.setStringFieldsNullable( objectSchema, false );

        objectSchema = schema.get( "OSElementRLM" );
        // Element and pack rows have both updatedTime and createdTime converted, while categories
        // only have updatedTime converted.
        AssetManager.migrateStandardTimesFloatToDate( objectSchema );
        AssetManager.setStringFieldsNullable( objectSchema, false );

        objectSchema = schema.get( "OSPackRLM" );
        AssetManager.migrateStandardTimesFloatToDate( objectSchema );
        AssetManager.setStringFieldsNullable( objectSchema, false );

        objectSchema = schema.get( "OSCategoryRLM" );
        AssetManager.migrateUpdateTimeFloatToDate( objectSchema );
        AssetManager.setStringFieldsNullable( objectSchema, false );

        final @Nullable RealmObjectSchema packObjectSchema = schema.get( "OSPackRLM" );
        // last step because this modifies the following schema and will get complicated with nullable changes in the  same block.
        if( packObjectSchema.hasField("isPublic") )
        {
            packObjectSchema.renameField( "isPublic", "publicPack" );
        }
    }

    /**
     * Removes duplicate rows and makes keys primary. Categories come first, then packs, dropping
     * removed duplicates from the categories' packs lists, then elements, dropping them from the
     * packs' elements lists. Update times are keyed by className.
     */
    protected void migrateDatabaseFrom_Realm_0_80( @NonNull final DynamicRealm dynamicRealm )
    {
        final RealmSchema schema = dynamicRealm.getSchema();

        final RealmObjectSchema updateTimeSchema = schema.get( "OSUpdateTimeRLM" );
        final RealmObjectSchema elementTableSchema = schema.get( "OSElementRLM" );
        final RealmObjectSchema packSchema = schema.get( "OSPackRLM" );
        final RealmObjectSchema categorySchema = schema.get( "OSCategoryRLM" );

        AssetManager.validateObjectIds( categorySchema );
        AssetManager.validateObjectIds( packSchema, categorySchema, "packs" );
        AssetManager.validateObjectIds( elementTableSchema, packSchema, "elements" );
        AssetManager.validatePrimaryKeys( updateTimeSchema, "className" );
    }

    private void migrateDatabaseFrom_version2( @NonNull final DynamicRealm dynamicRealm )
    {
        final RealmObjectSchema schema = dynamicRealm.getSchema().get( "OSElementRLM" );
        // Both flags are added as required booleans, and the add is skipped when the column
        // already exists.
        AssetManager.safeAddColumn( schema, Boolean.class, "isBrandr", FieldAttribute.REQUIRED );
        AssetManager.safeAddColumn( schema, Boolean.class, "isBrandrTeamElement", FieldAttribute.REQUIRED );
    }

    private void migrateDatabaseFrom_version3( @NonNull final DynamicRealm dynamicRealm )
    {
        final RealmObjectSchema schema = dynamicRealm.getSchema().get( "OSPackRLM" );
        AssetManager.safeAddStringColumn( schema, "type" );
    }

    private void migrateDatabaseFrom_version4( @NonNull final DynamicRealm dynamicRealm )
    {
        final RealmObjectSchema schema = dynamicRealm.getSchema().get( "OSPackRLM" );
        // The column is added as nullable, made required, and then every existing pack row is set
        // to 6.
        AssetManager.safeAddColumn( schema, Integer.class, "freeItemCount" );
        AssetManager.safeSetNullable( schema, "freeItemCount", false );
        schema.transform( new RealmObjectSchema.Function()
        {
            @Override
            public void apply( final DynamicRealmObject obj )
            {
                obj.setLong( "freeItemCount", 6 );
            }
        } );
    }

    private void migrateDatabaseFrom_version6( @NonNull final DynamicRealm dynamicRealm )
    {
        final RealmObjectSchema schema = dynamicRealm.getSchema().get( "OSCategoryRLM" );
        // The add is skipped when the column already exists, like the other migration steps.
        AssetManager.safeAddStringColumn( schema, "packTitlesArrayString" );
    }

    private static void validateObjectIds( @NonNull final RealmObjectSchema schema )
    {
        AssetManager.validateObjectIds( schema, null, null );
    }

    private static void validatePrimaryKeys( @NonNull final RealmObjectSchema schema, @NonNull final String primaryKeyName )
    {
        AssetManager.validatePrimaryKeys( schema, primaryKeyName, null, null );
    }

    private static void validateObjectIds( @NonNull final RealmObjectSchema schema, @Nullable final RealmObjectSchema linkedSchema, @Nullable final String linkedColumnName )
    {
        AssetManager.validatePrimaryKeys( schema, "objectId", linkedSchema, linkedColumnName );
    }

    /**
     * Without a primary key, rows are deduplicated by key before addPrimaryKey, keeping the first
     * row seen. Example: two packs with objectId a; the second one visited is deleted and removed
     * from every category's packs list. With a nullable key, rows whose key is null or empty are
     * deleted and the key is made required. A key that is already primary and required is left as
     * it is.
     */
    private static void validatePrimaryKeys( @NonNull final RealmObjectSchema schema, @NonNull final String primaryKeyName, @Nullable final RealmObjectSchema linkedTable, @Nullable final String linkedColumnName )
    {
        if( !schema.hasPrimaryKey() )
        {
            final Map<String, DynamicRealmObject> primaryKeysToObjectMap = new HashMap<>();
            schema.transform( new RealmObjectSchema.Function()
            {
                @Override
                public void apply( final DynamicRealmObject obj )
                {
                    final String primaryKey = obj.getString( primaryKeyName );
                    if( primaryKeysToObjectMap.containsKey( primaryKey ) )
                    {
                        final DynamicRealmObject otherObjectWithId = primaryKeysToObjectMap.get( primaryKey );
                        AssetManager.removeRow( obj, otherObjectWithId, linkedTable, linkedColumnName );
                    }
                    else
                    {
                        primaryKeysToObjectMap.put( primaryKey, obj );
                    }
                }
            } );
            schema.addPrimaryKey( primaryKeyName );

            // A failed addPrimaryKey is checked here and only logged, and the migration goes on.
            if( !schema.hasPrimaryKey() )
            {
                Log.e( TAG, "Could not set the primary key to be " + primaryKeyName );
            }
        }
        else if( schema.isNullable( primaryKeyName ) == true )
        {
            schema.transform( new RealmObjectSchema.Function()
            {
                @Override
                public void apply( final DynamicRealmObject obj )
                {
                    final String primaryKey = obj.getString( primaryKeyName );
                    if( primaryKey == null || primaryKey.length() == 0 )
                    {
                        // No original row is passed, so removeRow deletes the row without touching
                        // any linked list.
                        AssetManager.removeRow( obj, null, linkedTable, linkedColumnName );
                    }
                }
            } ).setNullable( primaryKeyName, false );
        }
    }

    private static void removeRow( @NonNull final DynamicRealmObject deletedObject, @Nullable final DynamicRealmObject originalObject, @Nullable final RealmObjectSchema linkedSchema, @Nullable final String linkedColumnName )
    {
        // Link lists are cleaned only for a duplicate, that is when an original exists, and only
        // when the linked field is a list. References are removed rather than pointed at the kept
        // row.
        if( linkedSchema != null && linkedColumnName != null && linkedSchema.hasField( linkedColumnName ) && linkedSchema.getFieldType( linkedColumnName ) == RealmFieldType.LIST && originalObject != null )
        {
            linkedSchema.transform( new RealmObjectSchema.Function()
            {
                @Override
                public void apply( final DynamicRealmObject obj )
                {
                    final RealmList<DynamicRealmObject> list = obj.getList( linkedColumnName );
                    // The list is walked from the end, so removing index i does not shift the
                    // entries still to be checked.
                    for( int i = list.size() - 1; i >= 0; i-- )
                    {
                        final DynamicRealmObject linkedObject = list.get( i );
                        if( linkedObject.equals( deletedObject ) )
                        {
                            list.remove( i );
                        }
                    }
                }
            } );
        }
        // The row is deleted in every case, after any references to it have been removed.
        deletedObject.deleteFromRealm();
    }

    protected static void migrateUpdateTimeFloatToDate( final RealmObjectSchema objectSchema )
    {
        AssetManager.migrateFloatToDate( objectSchema, UPDATED_AT_COLUMN_NAME, UPDATED_AT_COLUMN_NAME );
    }

    protected static void migrateStandardTimesFloatToDate( final RealmObjectSchema objectSchema )
    {
        AssetManager.migrateUpdateTimeFloatToDate( objectSchema );
        AssetManager.migrateFloatToDate( objectSchema, CREATED_AT_COLUMN_NAME, CREATED_AT_COLUMN_NAME );
    }

    /**
     * Moves a float column to a date column.
     *
     * @param objectSchema The database table to move the column in.
     * @param columnName The date column that has to be created, but currently is still a float.
     * @param newColumnName The date column that has to be created.
     */
    protected static void migrateFloatToDate( @NonNull final RealmObjectSchema objectSchema, @NonNull final String columnName, @NonNull final String newColumnName )
    {
        // Without the source column, the target is created as a required date or, if it exists as
        // a date, made required. Example: updatedTime stored as a float with the same source and
        // target name goes to updatedTime_TEMPORARY and then back to updatedTime as a date.
        if( objectSchema.hasField( columnName ) == false )
        {
            if( objectSchema.hasField( newColumnName ) == false )
            {
                objectSchema.addField( newColumnName, Date.class, FieldAttribute.REQUIRED );
            }
            else if( objectSchema.getFieldType( newColumnName ) == RealmFieldType.DATE )
            {
                AssetManager.safeSetNullable( objectSchema, newColumnName, false );
            }
            else
            {
                // A target that exists but is not a date is passed through a tmp column, so it
                // comes back as a required date column.
                final String newColumnTmpName = newColumnName.concat( "tmp" );
                AssetManager.migrateFloatToDate( objectSchema, newColumnName, newColumnTmpName );
                AssetManager.migrateFloatToDate( objectSchema, newColumnTmpName, newColumnName );
            }
        }
        else
        {
            if( objectSchema.hasField( newColumnName ) == true )
            {
                if( objectSchema.getFieldType( newColumnName ) == RealmFieldType.DATE )
                {
                    AssetManager.safeSetNullable( objectSchema, newColumnName, false );
                    // When source and target differ and the target is already a date, the source
                    // is dropped without its values being copied.
                    if( columnName.equals( newColumnName ) == false )
                    {
                        objectSchema.removeField( columnName );
                    }
                    return;
                }

                if( columnName.equals( newColumnName ) == true )
                {
                    String tempCreatedColumn = newColumnName.concat( "_TEMPORARY" );
                    AssetManager.migrateFloatToDate( objectSchema, columnName, tempCreatedColumn );
                    AssetManager.migrateFloatToDate( objectSchema, tempCreatedColumn, newColumnName );
                    return;
                }
                // A target of another type is dropped and made again as a required date, and its
                // old values are lost.
                objectSchema.removeField( newColumnName ).addField( newColumnName, Date.class, FieldAttribute.REQUIRED );
            }
            else {
                objectSchema.addField(newColumnName, Date.class, FieldAttribute.REQUIRED);
            }

            // The source type is read before transform, so each row picks the matching getter.
            final RealmFieldType oldType = objectSchema.getFieldType( columnName );
            objectSchema.transform( new RealmObjectSchema.Function()
            {
                @Override
                public void apply( final DynamicRealmObject obj )
                {
                    final double timeSeconds;
                    if( oldType == RealmFieldType.DOUBLE )
                    {
                        timeSeconds = obj.getDouble( columnName );
                    }
                    else if( oldType == RealmFieldType.FLOAT )
                    {
                        timeSeconds = obj.getFloat( columnName );
                    }
                    else if( oldType == RealmFieldType.DATE )
                    {
                        obj.setDate( newColumnName, obj.getDate( columnName ) );
                        return;
                    }
                    else if( oldType == RealmFieldType.INTEGER )
                    {
                        timeSeconds = obj.getInt( columnName );
                    }
                    else
                    {
                        // A source column of any other type gets the current time in every row.
                        obj.setDate( newColumnName, new Date() );
                        return;
                    }
                    // Seconds are turned into milliseconds. Example: 1.5 gives 1500 ms, and any
                    // fraction below a millisecond is cut off by the long cast.
                    final long timeMilliseconds = ( long ) ( timeSeconds * 1000 );
                    final Date date = new Date( timeMilliseconds );
                    obj.setDate( newColumnName, date );
                }
            } ).removeField( columnName );
        }
    }

    private static RealmObjectSchema safeAddStringColumn( final RealmObjectSchema schema, final String columnName )
    {
        // Added string columns are required, and an existing column is kept with whatever
        // nullability it has.
        return AssetManager.safeAddColumn( schema, String.class, columnName, FieldAttribute.REQUIRED );
    }

    private static RealmObjectSchema safeAddColumn( @NonNull final RealmObjectSchema schema, @NonNull final Class columnType, @NonNull final String columnName )
    {
        if( schema.hasField( columnName ) == false )
        {
            schema.addField( columnName, columnType );
        }
        return schema;
    }

    private static RealmObjectSchema safeAddColumn( @NonNull final RealmObjectSchema schema, @NonNull final Class columnType, @NonNull final String columnName, final FieldAttribute fieldAttribute )
    {
        if( schema.hasField( columnName ) == false )
        {
            schema.addField( columnName, columnType, fieldAttribute );
        }
        return schema;
    }

    private static void setStringFieldsNullable( @NonNull final RealmObjectSchema schema, final boolean nullable )
    {
        // Only STRING fields change; link, date and number fields keep their nullability.
        for( final String fieldName : schema.getFieldNames() )
        {
            if( schema.getFieldType( fieldName ) == RealmFieldType.STRING )
            {
                AssetManager.safeSetNullable( schema, fieldName, nullable );
            }
        }
    }

    private static void safeSetNullable( @NonNull final RealmObjectSchema schema, @NonNull final String fieldName, final boolean nullable )
    {
        // setNullable runs only when the nullability actually changes.
        if( schema.isNullable( fieldName ) != nullable )
        {
            schema.setNullable( fieldName, nullable );
        }
    }
}
