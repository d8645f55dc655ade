/*
 * Packs a database, two stores, three callbacks, two maps and a tag into a Runnable, so that a
 * single SyncProcessor.processSyncData call can be deferred and later run, possibly on another
 * thread, with exactly these inputs.
 */
package app.badge;

import data.Callback;
import data.Database;
import data.Store;

import java.util.HashMap;

public final class SyncTask implements Runnable {
   public final Store primaryStore;
   public final Database database;
   public final Callback sourceCallback;
   public final Store store;
   public final Callback onReceive;
   public final HashMap secondMap;
   public final Callback resultCallback;
   public final HashMap firstMap;
   public final String tag;

   public SyncTask(Database database, Callback sourceCallback, Store store, Store primaryStore, Callback resultCallback, HashMap firstMap, HashMap secondMap, Callback onReceive, String tag) {
      this.database = database;
      this.sourceCallback = sourceCallback;
      this.store = store;
      this.primaryStore = primaryStore;
      this.resultCallback = resultCallback;
      // The maps are stored by reference rather than copied, so entries changed elsewhere before
      // run executes are what the processor receives.
      this.firstMap = firstMap;
      this.secondMap = secondMap;
      this.onReceive = onReceive;
      this.tag = tag;
   }

   // Hands every captured argument to the sync processor in constructor order.
   @Override
   public final void run() {
      SyncProcessor.processSyncData(this.database, this.sourceCallback, this.store, this.primaryStore, this.resultCallback, this.firstMap, this.secondMap, this.onReceive, this.tag);
   }
}
