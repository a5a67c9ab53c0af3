/*
 * Holds the saved state of a suspended insertWallpapersOnDb call in the wallpaper repository: two
 * object slots, one long slot, the resume label and the last result.
 */
package app.core.data.local.room.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "alr.core.data.local.room.repository.WallpaperRepository", f = "WallpaperRepository.kt", l = {143}, m = "insertWallpapersOnDb")
public final class InsertWallpapersOnDbContinuation extends ContinuationImpl {
           Object L$0;
           Object L$1;
           long J$0;
           Object result;
           int label;
           final WallpaperRepository repository;

           public InsertWallpapersOnDbContinuation(WallpaperRepository repository, ContinuationImpl continuation) {
               super(continuation);
               this.repository = repository;
           }

           @Override
           public final Object invokeSuspend(Object result) {
               this.result = result;
               // Setting the sign bit of label tells the repository method that it is being
               // resumed with this object rather than called fresh.
               this.label |= 0x80000000;
               return this.repository.insertWallpapersOnDb(null, null, this);
           }
       }
