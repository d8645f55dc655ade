/*
 * Defines a family of event objects, each a final nested subclass of an abstract base that holds
 * an event name and a reportable flag. A caller builds an event with its fields, which are
 * null-checked in the constructor, then calls toParams to get a new HashMap of string keys to
 * string values under that event's fixed name. Numbers and booleans become text through
 * String.valueOf, GameEvent copies caller-supplied entries under a "pl_" key prefix, and
 * GameErrorEvent escapes its message. Each subclass also gives value equality over all its fields,
 * a hashCode built from the same fields in the same order with 0x1F (31) multipliers, and a
 * toString listing the fields.
 */
package game.event;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import text.TextEscaper;


import storage.HashCombiner;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Abstract root for every event here: stores the name and reportable flag once, and leaves
 * building the parameter map to each subclass. Every nested subclass below calls the one-argument
 * constructor, so reportable is false for all of them.
 */
public abstract class BaseEvent {
    /**
     * Fixed per subclass, not per instance: each subclass passes a string literal such as
     * "mltech/game_close" to super, so this tells which kind of event an instance is.
     */
    public final String eventName;
    /**
     * Assigned only in the two-argument constructor; reaching it through the one-argument
     * constructor yields false.
     */
    public final boolean reportable;

    /**
     * Chains to the three-argument constructor with reportable false, which then reaches the
     * two-argument one; this is the entry point all nested event classes use.
     */
    public BaseEvent(String eventName) {
        this(eventName, false, 0);
    }

    /**
     * Forwards eventName and reportable to the two-argument constructor, where the fields are
     * actually assigned.
     */
    public BaseEvent(String eventName, boolean reportable, int flags) {
        this(eventName, reportable);
    }

    public final boolean getReportable() {
        return this.reportable;
    }

    public final String getEventName() {
        return this.eventName;
    }

    /**
     * The only constructor that writes the fields; the other two end up here. Neither argument is
     * checked, so a null eventName would be stored as given.
     */
    public BaseEvent(String eventName, boolean reportable) {
        super();
        this.eventName = eventName;
        this.reportable = reportable;
    }

    /**
     * Builds the flat string map for this event. Each implementation here creates a new HashMap on
     * every call, so a caller can add or remove entries without touching the event, and the order
     * of keys is not defined.
     */
    public abstract HashMap<String, String> toParams();

    /**
     * Event "mltech/download_exp_report" carrying four required strings: the download URL, the
     * package id, the version and a report text.
     */
    public static final class DownloadExpReportEvent extends BaseEvent {
        public final String downloadUrl;
        public final String gamePackageId;
        public final String gameVersion;
        public final String report;

        /**
         * super runs first, then each string is checked; a null argument throws before any field
         * of this class is assigned, so the constructor never returns an event with a missing
         * value.
         */
        public DownloadExpReportEvent(String downloadUrl, String gamePackageId, String gameVersion, String report) {
            super("mltech/download_exp_report");
            Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
            Intrinsics.checkNotNullParameter(gamePackageId, "gamePackageId");
            Intrinsics.checkNotNullParameter(gameVersion, "gameVersion");
            Intrinsics.checkNotNullParameter(report, "report");
            this.downloadUrl = downloadUrl;
            this.gamePackageId = gamePackageId;
            this.gameVersion = gameVersion;
            this.report = report;
        }

        @Override
        public HashMap<String, String> toParams() {
            // Puts the four fields under keys spelled like the fields, so the map always has
            // exactly these four entries, all non-null. The report text goes in unchanged, with no
            // escaping.
            return MapsKt.hashMapOf(TuplesKt.to("downloadUrl", this.downloadUrl), TuplesKt.to("gamePackageId", this.gamePackageId), TuplesKt.to("gameVersion", this.gameVersion), TuplesKt.to("report", this.report));
        }

        /**
         * Value equality: the same object is equal at once, anything that is not this class (null
         * fails instanceof) is unequal, then the fields are compared in declaration order with
         * Intrinsics.areEqual, which handles nulls on either side.
         */
        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof DownloadExpReportEvent)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.downloadUrl, ((DownloadExpReportEvent)other).downloadUrl)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gamePackageId, ((DownloadExpReportEvent)other).gamePackageId)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameVersion, ((DownloadExpReportEvent)other).gameVersion)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.report, ((DownloadExpReportEvent)other).report)) {
                return false;
            }
            return true;
        }

        /**
         * Mixes the four fields in the order equals checks them: downloadUrl's hash times 31 is
         * the seed, gamePackageId and gameVersion are combined in through HashCombiner.combineHash
         * with 0x1F, and report's hash is added last. Int overflow wraps silently, which is
         * harmless for hashing, and no null checks are needed because the constructor forbids
         * nulls.
         */
        @Override
        public int hashCode() {
            return this.report.hashCode() + HashCombiner.combineHash(this.gameVersion, HashCombiner.combineHash(this.gamePackageId, this.downloadUrl.hashCode() * 31, 0x1F), 0x1F);
        }

        @Override
        public String toString() {
            // Prints all four fields in a "DownloadExpReportEvent(downloadUrl=..., ...)" form; the
            // report is printed in full, with no escaping or shortening.
            String downloadUrl = this.downloadUrl;
            String gamePackageId = this.gamePackageId;
            String gameVersion = this.gameVersion;
            String report = this.report;
            return "DownloadExpReportEvent(downloadUrl=" + downloadUrl + ", gamePackageId=" + gamePackageId + ", gameVersion=" + gameVersion + ", report=" + report + ")";
        }
    }

    /**
     * Event "mltech/engin_start_msg" carrying only a game id; unlike most events here it has no
     * version field.
     */
    public static final class EnginStartEvent extends BaseEvent {
        public final String gameId;

        public EnginStartEvent(String gameId) {
            super("mltech/engin_start_msg");
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            this.gameId = gameId;
        }

        /**
         * The map has one entry, "gameId", holding the id exactly as passed.
         */
        @Override
        public HashMap<String, String> toParams() {
            return MapsKt.hashMapOf(TuplesKt.to("gameId", this.gameId));
        }

        /**
         * Only gameId decides equality, so two instances with the same id are interchangeable as
         * map keys or set members.
         */
        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof EnginStartEvent)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameId, ((EnginStartEvent)other).gameId)) {
                return false;
            }
            return true;
        }

        /**
         * Just the id's own hash, which keeps it consistent with equals comparing only that field.
         */
        @Override
        public int hashCode() {
            return this.gameId.hashCode();
        }

        @Override
        public String toString() {
            return "EnginStartEvent(gameId=" + this.gameId + ")";
        }
    }

    /**
     * Event "mltech/game_close" identified by game id and version, both required non-null.
     */
    public static final class GameCloseEvent extends BaseEvent {
        public final String gameId;
        public final String gameVersion;

        public GameCloseEvent(String gameId, String gameVersion) {
            super("mltech/game_close");
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(gameVersion, "gameVersion");
            this.gameId = gameId;
            this.gameVersion = gameVersion;
        }

        /**
         * Two entries, "gameId" and "gameVersion", values unchanged.
         */
        @Override
        public HashMap<String, String> toParams() {
            return MapsKt.hashMapOf(TuplesKt.to("gameId", this.gameId), TuplesKt.to("gameVersion", this.gameVersion));
        }

        /**
         * Compares gameId first, then gameVersion, each null-safely.
         */
        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof GameCloseEvent)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameId, ((GameCloseEvent)other).gameId)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameVersion, ((GameCloseEvent)other).gameVersion)) {
                return false;
            }
            return true;
        }

        /**
         * Weights gameId by 31 so that swapped values hash apart. Example: gameId "a" (hash 97)
         * and gameVersion "b" (hash 98) give 98 + 97 * 31 = 3105, while gameId "b" and gameVersion
         * "a" give 97 + 98 * 31 = 3135.
         */
        @Override
        public int hashCode() {
            return this.gameVersion.hashCode() + this.gameId.hashCode() * 0x1F;
        }

        /**
         * Prints both fields in declaration order.
         */
        @Override
        public String toString() {
            String gameId = this.gameId;
            String gameVersion = this.gameVersion;
            return "GameCloseEvent(gameId=" + gameId + ", gameVersion=" + gameVersion + ")";
        }
    }

    /**
     * Event "mltech/download_msg" with two flags, an integer downloadTime and three required
     * strings. The constructor takes the flags and the time first, then the strings, which differs
     * from the order the fields are declared in.
     */
    public static final class GameDownloadEvent extends BaseEvent {
        public final int downloadTime;
        public final String gameId;
        public final String gameVersion;
        public final String appId;
        public final boolean isPatch;
        public final boolean isUpdate;

        /**
         * Only the three strings are checked; the boolean and int arguments are primitives and
         * cannot be null. A null string throws before any field is set.
         */
        public GameDownloadEvent(boolean isUpdate, boolean isPatch, int downloadTime, String gameId, String gameVersion, String appId) {
            super("mltech/download_msg");
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(gameVersion, "gameVersion");
            Intrinsics.checkNotNullParameter(appId, "appId");
            this.isUpdate = isUpdate;
            this.isPatch = isPatch;
            this.downloadTime = downloadTime;
            this.gameId = gameId;
            this.gameVersion = gameVersion;
            this.appId = appId;
        }

        /**
         * Six entries; the primitives become text through String.valueOf. Example: isUpdate true,
         * isPatch false, downloadTime 1500 give "true", "false" and "1500". No range check is
         * made, so a negative time is sent as, say, "-3".
         */
        @Override
        public HashMap<String, String> toParams() {
            return MapsKt.hashMapOf(TuplesKt.to("isUpdate", String.valueOf(this.isUpdate)), TuplesKt.to("isPatch", String.valueOf(this.isPatch)), TuplesKt.to("downloadTime", String.valueOf(this.downloadTime)), TuplesKt.to("gameId", this.gameId), TuplesKt.to("gameVersion", this.gameVersion), TuplesKt.to("appId", this.appId));
        }

        /**
         * Compares the three primitives with != before the strings, in constructor order:
         * isUpdate, isPatch, downloadTime, gameId, gameVersion, appId.
         */
        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof GameDownloadEvent)) {
                return false;
            }
            if(this.isUpdate != ((GameDownloadEvent)other).isUpdate) {
                return false;
            }
            if(this.isPatch != ((GameDownloadEvent)other).isPatch) {
                return false;
            }
            if(this.downloadTime != ((GameDownloadEvent)other).downloadTime) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameId, ((GameDownloadEvent)other).gameId)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameVersion, ((GameDownloadEvent)other).gameVersion)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.appId, ((GameDownloadEvent)other).appId)) {
                return false;
            }
            return true;
        }

        /**
         * Folds fields in the same order equals uses, booleans counted as 1 or 0. Example:
         * isUpdate true, isPatch false, downloadTime 5 give the seed (5 + (1 * 31 + 0) * 31) * 31
         * = (5 + 961) * 31 = 29946, which is combined with gameId and then gameVersion, and
         * appId's hash is added at the end.
         */
        @Override
        public int hashCode() {
            return this.appId.hashCode() + HashCombiner.combineHash(this.gameVersion, HashCombiner.combineHash(this.gameId, (this.downloadTime + ((this.isUpdate ? 1 : 0) * 0x1F + (this.isPatch ? 1 : 0)) * 0x1F) * 0x1F, 0x1F), 0x1F);
        }

        /**
         * Labels the downloadTime field "downloadDuration" here while toParams uses the key
         * "downloadTime", so anyone matching printed events against sent parameters needs both
         * spellings.
         */
        @Override
        public String toString() {
            boolean isUpdate = this.isUpdate;
            boolean isPatch = this.isPatch;
            int downloadTime = this.downloadTime;
            String gameId = this.gameId;
            String gameVersion = this.gameVersion;
            String appId = this.appId;
            return "GameDownloadEvent(isUpdate=" + isUpdate + ", isPatch=" + isPatch + ", downloadDuration=" + downloadTime + ", gameId=" + gameId + ", gameVersion=" + gameVersion + ", appId=" + appId + ")";
        }
    }

    /**
     * Event "mltech/error_msg" with a numeric code, a message, a required Throwable, and the game
     * id and version.
     */
    public static final class GameErrorEvent extends BaseEvent {
        public final int errorCode;
        public final String errorMessage;
        public final String gameId;
        public final String gameVersion;
        public final Throwable exception;

        /**
         * errorCode is a primitive and is not checked; the message, exception, id and version each
         * throw on null before any field is set.
         */
        public GameErrorEvent(int errorCode, String errorMessage, Throwable exception, String gameId, String gameVersion) {
            super("mltech/error_msg");
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(gameVersion, "gameVersion");
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.exception = exception;
            this.gameId = gameId;
            this.gameVersion = gameVersion;
        }

        /**
         * Of all the values, only errorMessage is escaped: it goes through String.valueOf,
         * TextEscaper.escape, then toString. The exception is sent as String.valueOf(exception),
         * which is its toString, the class name plus its message if it has one; no stack trace is
         * included.
         */
        @Override
        public HashMap<String, String> toParams() {
            return MapsKt.hashMapOf(TuplesKt.to("errorCode", String.valueOf(this.errorCode)), TuplesKt.to("errorMessage", TextEscaper.escape(String.valueOf(this.errorMessage)).toString()), TuplesKt.to("exception", String.valueOf(this.exception)), TuplesKt.to("gameId", this.gameId), TuplesKt.to("gameVersion", this.gameVersion));
        }

        /**
         * The exception is compared with its equals; Throwable does not override equals, so unless
         * the exception's class does, two events are equal only when they hold the very same
         * exception object, even if codes and messages match.
         */
        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof GameErrorEvent)) {
                return false;
            }
            if(this.errorCode != ((GameErrorEvent)other).errorCode) {
                return false;
            }
            if(!Intrinsics.areEqual(this.errorMessage, ((GameErrorEvent)other).errorMessage)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.exception, ((GameErrorEvent)other).exception)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameId, ((GameErrorEvent)other).gameId)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameVersion, ((GameErrorEvent)other).gameVersion)) {
                return false;
            }
            return true;
        }

        /**
         * Order follows equals: errorCode times 31 is the seed, errorMessage is combined in,
         * exception's hash is added and the sum times 31 is combined with gameId, then
         * gameVersion's hash is added. Example: errorCode 2 starts the chain at 62.
         */
        @Override
        public int hashCode() {
            return this.gameVersion.hashCode() + HashCombiner.combineHash(this.gameId, (this.exception.hashCode() + HashCombiner.combineHash(this.errorMessage, this.errorCode * 0x1F, 0x1F)) * 0x1F, 0x1F);
        }

        /**
         * Prints the message exactly as stored, unlike toParams, which escapes it.
         */
        @Override
        public String toString() {
            int errorCode = this.errorCode;
            String errorMessage = this.errorMessage;
            Throwable exception = this.exception;
            String gameId = this.gameId;
            String gameVersion = this.gameVersion;
            return "GameErrorEvent(errorCode=" + errorCode + ", errorMessage=" + errorMessage + ", exception=" + exception + ", gameId=" + gameId + ", gameVersion=" + gameVersion + ")";
        }
    }

    /**
     * Event "mltech/native_event" wrapping an arbitrary map of custom string parameters together
     * with the game id and version.
     */
    public static final class GameEvent extends BaseEvent {
        public final String gameId;
        /**
         * Holds the map object passed to the constructor, not a copy, so later changes the caller
         * makes to that map show up in toParams, equals and hashCode of this event.
         */
        public final Map<String, String> params;
        public final String gameVersion;

        /**
         * The parameter is a raw LinkedHashMap, so the compiler cannot check its contents; callers
         * must put only String keys and values, since toParams reads each entry back as String and
         * any other type fails there with a ClassCastException.
         */
        public GameEvent(LinkedHashMap params, String gameId, String gameVersion) {
            super("mltech/native_event");
            Intrinsics.checkNotNullParameter(params, "params");
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(gameVersion, "gameVersion");
            this.params = params;
            this.gameId = gameId;
            this.gameVersion = gameVersion;
        }

        @Override
        public HashMap<String, String> toParams() {
            // A new map on every call, filled from the custom entries and then the two fixed keys.
            HashMap<String, String> map = new HashMap<>();
            // Custom parameters are reported with a "pl_" key prefix
            for(Map.Entry<String, String> entry : this.params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Example: a params entry "level" -> "3" becomes "pl_level" -> "3". A null value
                // is copied as null, since HashMap accepts null values.
                map.put("pl_" + key, value);
            }

            // Written after the loop; because every custom key now starts with "pl_", a custom
            // entry called "gameId" lands as "pl_gameId" and cannot replace these two fixed
            // entries.
            map.put("gameId", this.gameId);
            map.put("gameVersion", this.gameVersion);
            return map;
        }

        /**
         * params is compared with Map.equals, which looks only at the entries, so maps with the
         * same entries are equal whatever their order or class.
         */
        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof GameEvent)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.params, ((GameEvent)other).params)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameId, ((GameEvent)other).gameId)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameVersion, ((GameEvent)other).gameVersion)) {
                return false;
            }
            return true;
        }

        /**
         * params.hashCode follows the Map rule of summing entry hashes, which matches Map.equals
         * regardless of order; its value times 31 seeds the chain, then gameId is combined in and
         * gameVersion's hash is added.
         */
        @Override
        public int hashCode() {
            return this.gameVersion.hashCode() + HashCombiner.combineHash(this.gameId, this.params.hashCode() * 0x1F, 0x1F);
        }

        /**
         * Prints params with the map's own toString, in its iteration order, which for a
         * LinkedHashMap is insertion order.
         */
        @Override
        public String toString() {
            Map<String, String> params = this.params;
            String gameId = this.gameId;
            String gameVersion = this.gameVersion;
            return "GameEvent(params=" + params + ", gameId=" + gameId + ", gameVersion=" + gameVersion + ")";
        }
    }

    /**
     * Event "mltech/package_extract_msg" with the same fields, keys and hash formula as
     * GamePackageDownloadEvent; since each class checks instanceof its own type, an extract event
     * never equals a package download event with identical values.
     */
    public static final class GameExtractEvent extends BaseEvent {
        public final String gamePackageId;
        public final String gameVersion;
        public final String source;
        public final int timeCost;
        public final boolean isPatch;
        public final boolean isUpdate;

        /**
         * Primitives first, then three required strings; a null string throws before any field is
         * set.
         */
        public GameExtractEvent(boolean isUpdate, boolean isPatch, int timeCost, String gamePackageId, String gameVersion, String source) {
            super("mltech/package_extract_msg");
            Intrinsics.checkNotNullParameter(gamePackageId, "gamePackageId");
            Intrinsics.checkNotNullParameter(gameVersion, "gameVersion");
            Intrinsics.checkNotNullParameter(source, "source");
            this.isUpdate = isUpdate;
            this.isPatch = isPatch;
            this.timeCost = timeCost;
            this.gamePackageId = gamePackageId;
            this.gameVersion = gameVersion;
            this.source = source;
        }

        /**
         * Six entries; isUpdate and isPatch become "true" or "false" and timeCost its decimal
         * text, with no range check.
         */
        @Override
        public HashMap<String, String> toParams() {
            return MapsKt.hashMapOf(TuplesKt.to("isUpdate", String.valueOf(this.isUpdate)), TuplesKt.to("isPatch", String.valueOf(this.isPatch)), TuplesKt.to("timeCost", String.valueOf(this.timeCost)), TuplesKt.to("gamePackageId", this.gamePackageId), TuplesKt.to("gameVersion", this.gameVersion), TuplesKt.to("source", this.source));
        }

        /**
         * Compares isUpdate, isPatch and timeCost, then gamePackageId, gameVersion and source.
         */
        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof GameExtractEvent)) {
                return false;
            }
            if(this.isUpdate != ((GameExtractEvent)other).isUpdate) {
                return false;
            }
            if(this.isPatch != ((GameExtractEvent)other).isPatch) {
                return false;
            }
            if(this.timeCost != ((GameExtractEvent)other).timeCost) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gamePackageId, ((GameExtractEvent)other).gamePackageId)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameVersion, ((GameExtractEvent)other).gameVersion)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.source, ((GameExtractEvent)other).source)) {
                return false;
            }
            return true;
        }

        /**
         * Same shape as GameDownloadEvent's hash. Example: isUpdate false, isPatch true, timeCost
         * 10 give the seed (10 + (0 * 31 + 1) * 31) * 31 = 41 * 31 = 1271, then gamePackageId and
         * gameVersion are combined in and source's hash is added.
         */
        @Override
        public int hashCode() {
            return this.source.hashCode() + HashCombiner.combineHash(this.gameVersion, HashCombiner.combineHash(this.gamePackageId, (this.timeCost + ((this.isUpdate ? 1 : 0) * 0x1F + (this.isPatch ? 1 : 0)) * 0x1F) * 0x1F, 0x1F), 0x1F);
        }

        /**
         * Prints the six fields in declaration-of-constructor order, with the same labels toParams
         * uses.
         */
        @Override
        public String toString() {
            boolean isUpdate = this.isUpdate;
            boolean isPatch = this.isPatch;
            int timeCost = this.timeCost;
            String gamePackageId = this.gamePackageId;
            String gameVersion = this.gameVersion;
            String source = this.source;
            return "GameExtractEvent(isUpdate=" + isUpdate + ", isPatch=" + isPatch + ", timeCost=" + timeCost + ", gamePackageId=" + gamePackageId + ", gameVersion=" + gameVersion + ", source=" + source + ")";
        }
    }

    /**
     * Event "mltech/game_init_msg" carrying an integer timeCost plus the game id and version.
     */
    public static final class GameInitEvent extends BaseEvent {
        public final int timeCost;
        public final String gameId;
        public final String gameVersion;

        public GameInitEvent(int timeCost, String gameId, String gameVersion) {
            super("mltech/game_init_msg");
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(gameVersion, "gameVersion");
            this.timeCost = timeCost;
            this.gameId = gameId;
            this.gameVersion = gameVersion;
        }

        /**
         * Three entries; timeCost becomes its decimal text, so 0 is sent as "0" and a negative
         * value keeps its minus sign.
         */
        @Override
        public HashMap<String, String> toParams() {
            return MapsKt.hashMapOf(TuplesKt.to("timeCost", String.valueOf(this.timeCost)), TuplesKt.to("gameId", this.gameId), TuplesKt.to("gameVersion", this.gameVersion));
        }

        /**
         * Compares timeCost first, then the two strings null-safely.
         */
        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof GameInitEvent)) {
                return false;
            }
            if(this.timeCost != ((GameInitEvent)other).timeCost) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameId, ((GameInitEvent)other).gameId)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameVersion, ((GameInitEvent)other).gameVersion)) {
                return false;
            }
            return true;
        }

        /**
         * timeCost times 31 seeds the chain, then gameId is combined in and gameVersion's hash is
         * added. Example: timeCost 4 gives the seed 124.
         */
        @Override
        public int hashCode() {
            return this.gameVersion.hashCode() + HashCombiner.combineHash(this.gameId, this.timeCost * 0x1F, 0x1F);
        }

        /**
         * Prints timeCost, gameId and gameVersion in that order.
         */
        @Override
        public String toString() {
            int timeCost = this.timeCost;
            String gameId = this.gameId;
            String gameVersion = this.gameVersion;
            return "GameInitEvent(timeCost=" + timeCost + ", gameId=" + gameId + ", gameVersion=" + gameVersion + ")";
        }
    }

    /**
     * Event "mltech/load_msg" with two integer times, loadTime and waitTime, and three required
     * strings; the constructor takes loadTime before waitTime, so swapping the arguments silently
     * swaps the meanings.
     */
    public static final class GameLaunchEvent extends BaseEvent {
        public final int loadTime;
        public final String gameId;
        public final String gameVersion;
        public final String appId;
        public final int waitTime;

        public GameLaunchEvent(int loadTime, int waitTime, String gameId, String gameVersion, String appId) {
            super("mltech/load_msg");
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(gameVersion, "gameVersion");
            Intrinsics.checkNotNullParameter(appId, "appId");
            this.loadTime = loadTime;
            this.waitTime = waitTime;
            this.gameId = gameId;
            this.gameVersion = gameVersion;
            this.appId = appId;
        }

        /**
         * Five entries; both times become decimal text via String.valueOf.
         */
        @Override
        public HashMap<String, String> toParams() {
            return MapsKt.hashMapOf(TuplesKt.to("loadTime", String.valueOf(this.loadTime)), TuplesKt.to("waitTime", String.valueOf(this.waitTime)), TuplesKt.to("gameId", this.gameId), TuplesKt.to("gameVersion", this.gameVersion), TuplesKt.to("appId", this.appId));
        }

        /**
         * Compares loadTime, waitTime, then gameId, gameVersion and appId.
         */
        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof GameLaunchEvent)) {
                return false;
            }
            if(this.loadTime != ((GameLaunchEvent)other).loadTime) {
                return false;
            }
            if(this.waitTime != ((GameLaunchEvent)other).waitTime) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameId, ((GameLaunchEvent)other).gameId)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameVersion, ((GameLaunchEvent)other).gameVersion)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.appId, ((GameLaunchEvent)other).appId)) {
                return false;
            }
            return true;
        }

        /**
         * loadTime is weighted by an extra 31, so swapped times hash apart. Example: loadTime 2,
         * waitTime 3 give the seed (3 + 2 * 31) * 31 = 2015, while loadTime 3, waitTime 2 give (2
         * + 93) * 31 = 2945; the seed is combined with gameId and gameVersion, and appId's hash is
         * added.
         */
        @Override
        public int hashCode() {
            return this.appId.hashCode() + HashCombiner.combineHash(this.gameVersion, HashCombiner.combineHash(this.gameId, (this.waitTime + this.loadTime * 0x1F) * 0x1F, 0x1F), 0x1F);
        }

        /**
         * Prints all five fields with the toParams labels.
         */
        @Override
        public String toString() {
            int loadTime = this.loadTime;
            int waitTime = this.waitTime;
            String gameId = this.gameId;
            String gameVersion = this.gameVersion;
            String appId = this.appId;
            return "GameLaunchEvent(loadTime=" + loadTime + ", waitTime=" + waitTime + ", gameId=" + gameId + ", gameVersion=" + gameVersion + ", appId=" + appId + ")";
        }
    }

    /**
     * Event "mltech/game_loading_msg" with just the game id and version; it has GameCloseEvent's
     * shape and hash, but being a different class it never equals a close event.
     */
    public static final class GameLoadingEvent extends BaseEvent {
        public final String gameId;
        public final String gameVersion;

        public GameLoadingEvent(String gameId, String gameVersion) {
            super("mltech/game_loading_msg");
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(gameVersion, "gameVersion");
            this.gameId = gameId;
            this.gameVersion = gameVersion;
        }

        /**
         * Two entries, "gameId" and "gameVersion".
         */
        @Override
        public HashMap<String, String> toParams() {
            return MapsKt.hashMapOf(TuplesKt.to("gameId", this.gameId), TuplesKt.to("gameVersion", this.gameVersion));
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof GameLoadingEvent)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameId, ((GameLoadingEvent)other).gameId)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameVersion, ((GameLoadingEvent)other).gameVersion)) {
                return false;
            }
            return true;
        }

        /**
         * Same formula as GameCloseEvent: gameVersion's hash plus gameId's hash times 31.
         */
        @Override
        public int hashCode() {
            return this.gameVersion.hashCode() + this.gameId.hashCode() * 0x1F;
        }

        @Override
        public String toString() {
            String gameId = this.gameId;
            String gameVersion = this.gameVersion;
            return "GameLoadingEvent(gameId=" + gameId + ", gameVersion=" + gameVersion + ")";
        }
    }

    /**
     * Event "mltech/package_download_msg" with two flags, an integer timeCost and the package id,
     * version and source strings.
     */
    public static final class GamePackageDownloadEvent extends BaseEvent {
        public final String gamePackageId;
        public final String gameVersion;
        public final String source;
        public final int timeCost;
        public final boolean isPatch;
        public final boolean isUpdate;

        public GamePackageDownloadEvent(boolean isUpdate, boolean isPatch, int timeCost, String gamePackageId, String gameVersion, String source) {
            super("mltech/package_download_msg");
            Intrinsics.checkNotNullParameter(gamePackageId, "gamePackageId");
            Intrinsics.checkNotNullParameter(gameVersion, "gameVersion");
            Intrinsics.checkNotNullParameter(source, "source");
            this.isUpdate = isUpdate;
            this.isPatch = isPatch;
            this.timeCost = timeCost;
            this.gamePackageId = gamePackageId;
            this.gameVersion = gameVersion;
            this.source = source;
        }

        /**
         * Six entries; the flags become "true" or "false" and timeCost its decimal text.
         */
        @Override
        public HashMap<String, String> toParams() {
            return MapsKt.hashMapOf(TuplesKt.to("isUpdate", String.valueOf(this.isUpdate)), TuplesKt.to("isPatch", String.valueOf(this.isPatch)), TuplesKt.to("timeCost", String.valueOf(this.timeCost)), TuplesKt.to("gamePackageId", this.gamePackageId), TuplesKt.to("gameVersion", this.gameVersion), TuplesKt.to("source", this.source));
        }

        /**
         * Compares the three primitives before the three strings, in constructor order.
         */
        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof GamePackageDownloadEvent)) {
                return false;
            }
            if(this.isUpdate != ((GamePackageDownloadEvent)other).isUpdate) {
                return false;
            }
            if(this.isPatch != ((GamePackageDownloadEvent)other).isPatch) {
                return false;
            }
            if(this.timeCost != ((GamePackageDownloadEvent)other).timeCost) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gamePackageId, ((GamePackageDownloadEvent)other).gamePackageId)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameVersion, ((GamePackageDownloadEvent)other).gameVersion)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.source, ((GamePackageDownloadEvent)other).source)) {
                return false;
            }
            return true;
        }

        /**
         * Identical formula to GameExtractEvent, so an extract event and a package download event
         * with the same values share a hash code even though equals keeps them apart.
         */
        @Override
        public int hashCode() {
            return this.source.hashCode() + HashCombiner.combineHash(this.gameVersion, HashCombiner.combineHash(this.gamePackageId, (this.timeCost + ((this.isUpdate ? 1 : 0) * 0x1F + (this.isPatch ? 1 : 0)) * 0x1F) * 0x1F, 0x1F), 0x1F);
        }

        @Override
        public String toString() {
            boolean isUpdate = this.isUpdate;
            boolean isPatch = this.isPatch;
            int timeCost = this.timeCost;
            String gamePackageId = this.gamePackageId;
            String gameVersion = this.gameVersion;
            String source = this.source;
            return "GamePackageDownloadEvent(isUpdate=" + isUpdate + ", isPatch=" + isPatch + ", timeCost=" + timeCost + ", gamePackageId=" + gamePackageId + ", gameVersion=" + gameVersion + ", source=" + source + ")";
        }
    }

    /**
     * Event "mltech/status_msg" with a status, a message, the game id and version, and an optional
     * extra string.
     */
    public static final class GameStatusEvent extends BaseEvent {
        public final String extra;
        public final String gameId;
        public final String gameVersion;
        public final String message;
        public final String status;

        /**
         * Four strings are required; extra has no parameter and is set to null, so every instance
         * made through this constructor carries a null extra.
         */
        public GameStatusEvent(String status, String message, String gameId, String gameVersion) {
            super("mltech/status_msg");
            Intrinsics.checkNotNullParameter(status, "status");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(gameVersion, "gameVersion");
            this.status = status;
            this.message = message;
            this.extra = null;
            this.gameId = gameId;
            this.gameVersion = gameVersion;
        }

        @Override
        public HashMap<String, String> toParams() {
            // extra goes through String.valueOf, so a null extra is sent as the four-letter text
            // "null" rather than being left out; the other four values are sent as given.
            return MapsKt.hashMapOf(TuplesKt.to("status", this.status), TuplesKt.to("message", this.message), TuplesKt.to("extra", String.valueOf(this.extra)), TuplesKt.to("gameId", this.gameId), TuplesKt.to("gameVersion", this.gameVersion));
        }

        /**
         * extra is compared null-safely, so two events whose extra is null are equal on that
         * field.
         */
        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof GameStatusEvent)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.status, ((GameStatusEvent)other).status)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.message, ((GameStatusEvent)other).message)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.extra, ((GameStatusEvent)other).extra)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameId, ((GameStatusEvent)other).gameId)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameVersion, ((GameStatusEvent)other).gameVersion)) {
                return false;
            }
            return true;
        }

        /**
         * Builds the hash in equals order: status's hash times 31 is combined with message, a null
         * extra adds 0 and a non-null one its own hash, the sum times 31 is combined with gameId,
         * and gameVersion's hash is added last.
         */
        @Override
        public int hashCode() {
            int extraHash = 0;
            int hash = this.status.hashCode();
            hash = HashCombiner.combineHash(this.message, hash * 0x1F, 0x1F);
            String extra = this.extra;
            if(extra != null) {
                extraHash = extra.hashCode();
            }

            return this.gameVersion.hashCode() + HashCombiner.combineHash(this.gameId, (hash + extraHash) * 0x1F, 0x1F);
        }

        /**
         * A null extra prints as "extra=null", matching what toParams sends.
         */
        @Override
        public String toString() {
            String status = this.status;
            String message = this.message;
            String extra = this.extra;
            String gameId = this.gameId;
            String gameVersion = this.gameVersion;
            return "GameStatusEvent(status=" + status + ", message=" + message + ", extra=" + extra + ", gameId=" + gameId + ", gameVersion=" + gameVersion + ")";
        }
    }

    /**
     * Event "mltech/page_finish_msg" with a URL, an integer timeCost and the game id and version;
     * the constructor takes url before timeCost.
     */
    public static final class PageFinishEvent extends BaseEvent {
        public final String url;
        public final String gameId;
        public final String gameVersion;
        public final int timeCost;

        public PageFinishEvent(String url, int timeCost, String gameId, String gameVersion) {
            super("mltech/page_finish_msg");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(gameVersion, "gameVersion");
            this.timeCost = timeCost;
            this.url = url;
            this.gameId = gameId;
            this.gameVersion = gameVersion;
        }

        /**
         * Four entries; timeCost becomes decimal text and url is sent unchanged.
         */
        @Override
        public HashMap<String, String> toParams() {
            return MapsKt.hashMapOf(TuplesKt.to("timeCost", String.valueOf(this.timeCost)), TuplesKt.to("url", this.url), TuplesKt.to("gameId", this.gameId), TuplesKt.to("gameVersion", this.gameVersion));
        }

        /**
         * Compares timeCost first, then url, gameId and gameVersion.
         */
        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof PageFinishEvent)) {
                return false;
            }
            if(this.timeCost != ((PageFinishEvent)other).timeCost) {
                return false;
            }
            if(!Intrinsics.areEqual(this.url, ((PageFinishEvent)other).url)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameId, ((PageFinishEvent)other).gameId)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameVersion, ((PageFinishEvent)other).gameVersion)) {
                return false;
            }
            return true;
        }

        /**
         * timeCost times 31 seeds the chain, url and then gameId are combined in, and
         * gameVersion's hash is added; this follows the equals order, not the constructor order.
         */
        @Override
        public int hashCode() {
            return this.gameVersion.hashCode() + HashCombiner.combineHash(this.gameId, HashCombiner.combineHash(this.url, this.timeCost * 0x1F, 0x1F), 0x1F);
        }

        @Override
        public String toString() {
            int timeCost = this.timeCost;
            String url = this.url;
            String gameId = this.gameId;
            String gameVersion = this.gameVersion;
            return "PageFinishEvent(timeCost=" + timeCost + ", url=" + url + ", gameId=" + gameId + ", gameVersion=" + gameVersion + ")";
        }
    }

    /**
     * Event "mltech/page_start_msg" with a URL and the game id and version, all required non-null.
     */
    public static final class PageStartEvent extends BaseEvent {
        public final String url;
        public final String gameId;
        public final String gameVersion;

        public PageStartEvent(String url, String gameId, String gameVersion) {
            super("mltech/page_start_msg");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(gameVersion, "gameVersion");
            this.url = url;
            this.gameId = gameId;
            this.gameVersion = gameVersion;
        }

        /**
         * Three entries with values unchanged.
         */
        @Override
        public HashMap<String, String> toParams() {
            return MapsKt.hashMapOf(TuplesKt.to("url", this.url), TuplesKt.to("gameId", this.gameId), TuplesKt.to("gameVersion", this.gameVersion));
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof PageStartEvent)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.url, ((PageStartEvent)other).url)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameId, ((PageStartEvent)other).gameId)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameVersion, ((PageStartEvent)other).gameVersion)) {
                return false;
            }
            return true;
        }

        /**
         * url's hash times 31 seeds the chain, gameId is combined in and gameVersion's hash is
         * added.
         */
        @Override
        public int hashCode() {
            return this.gameVersion.hashCode() + HashCombiner.combineHash(this.gameId, this.url.hashCode() * 0x1F, 0x1F);
        }

        @Override
        public String toString() {
            String url = this.url;
            String gameId = this.gameId;
            String gameVersion = this.gameVersion;
            return "PageStartEvent(url=" + url + ", gameId=" + gameId + ", gameVersion=" + gameVersion + ")";
        }
    }

    /**
     * Event "mltech/register_user" linking a game user id to a game id and version; it follows the
     * same pattern as the other events despite lacking the "Event" suffix.
     */
    public static final class RegisterUser extends BaseEvent {
        public final String gameUserId;
        public final String gameId;
        public final String gameVersion;

        public RegisterUser(String gameUserId, String gameId, String gameVersion) {
            super("mltech/register_user");
            Intrinsics.checkNotNullParameter(gameUserId, "gameUserId");
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(gameVersion, "gameVersion");
            this.gameUserId = gameUserId;
            this.gameId = gameId;
            this.gameVersion = gameVersion;
        }

        /**
         * Three entries; gameUserId is sent exactly as passed, with no escaping.
         */
        @Override
        public HashMap<String, String> toParams() {
            return MapsKt.hashMapOf(TuplesKt.to("gameUserId", this.gameUserId), TuplesKt.to("gameId", this.gameId), TuplesKt.to("gameVersion", this.gameVersion));
        }

        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof RegisterUser)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameUserId, ((RegisterUser)other).gameUserId)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameId, ((RegisterUser)other).gameId)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameVersion, ((RegisterUser)other).gameVersion)) {
                return false;
            }
            return true;
        }

        /**
         * gameUserId's hash times 31 seeds the chain, gameId is combined in and gameVersion's hash
         * is added.
         */
        @Override
        public int hashCode() {
            return this.gameVersion.hashCode() + HashCombiner.combineHash(this.gameId, this.gameUserId.hashCode() * 0x1F, 0x1F);
        }

        @Override
        public String toString() {
            String gameUserId = this.gameUserId;
            String gameId = this.gameId;
            String gameVersion = this.gameVersion;
            return "RegisterUser(gameUserId=" + gameUserId + ", gameId=" + gameId + ", gameVersion=" + gameVersion + ")";
        }
    }

    /**
     * Event "mltech/page_open_msg" with a URL, a local path, an isSafe flag and the game id and
     * version; its class name and event name differ, so searching for one will not find the other.
     */
    public static final class StartLoadEvent extends BaseEvent {
        public final String gameId;
        public final String gameVersion;
        public final boolean isSafe;
        public final String localPath;
        public final String url;

        public StartLoadEvent(String url, String localPath, boolean isSafe, String gameId, String gameVersion) {
            super("mltech/page_open_msg");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(localPath, "localPath");
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(gameVersion, "gameVersion");
            this.url = url;
            this.localPath = localPath;
            this.isSafe = isSafe;
            this.gameId = gameId;
            this.gameVersion = gameVersion;
        }

        /**
         * Five entries; isSafe becomes "true" or "false" via String.valueOf, the strings are sent
         * unchanged.
         */
        @Override
        public HashMap<String, String> toParams() {
            return MapsKt.hashMapOf(TuplesKt.to("url", this.url), TuplesKt.to("localPath", this.localPath), TuplesKt.to("isSafe", String.valueOf(this.isSafe)), TuplesKt.to("gameId", this.gameId), TuplesKt.to("gameVersion", this.gameVersion));
        }

        /**
         * Compares url, localPath, isSafe, gameId and gameVersion in that order.
         */
        @Override
        public boolean equals(Object other) {
            if(this == other) {
                return true;
            }
            if(!(other instanceof StartLoadEvent)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.url, ((StartLoadEvent)other).url)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.localPath, ((StartLoadEvent)other).localPath)) {
                return false;
            }
            if(this.isSafe != ((StartLoadEvent)other).isSafe) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameId, ((StartLoadEvent)other).gameId)) {
                return false;
            }
            if(!Intrinsics.areEqual(this.gameVersion, ((StartLoadEvent)other).gameVersion)) {
                return false;
            }
            return true;
        }

        /**
         * url's hash times 31 is combined with localPath, then isSafe adds 1 or 0 before the sum
         * is multiplied by 31 and combined with gameId; gameVersion's hash is added last.
         */
        @Override
        public int hashCode() {
            return this.gameVersion.hashCode() + HashCombiner.combineHash(this.gameId, (HashCombiner.combineHash(this.localPath, this.url.hashCode() * 0x1F, 0x1F) + (this.isSafe ? 1 : 0)) * 0x1F, 0x1F);
        }

        /**
         * Prints all five fields in constructor order, with the same labels toParams uses.
         */
        @Override
        public String toString() {
            String url = this.url;
            String localPath = this.localPath;
            boolean isSafe = this.isSafe;
            String gameId = this.gameId;
            String gameVersion = this.gameVersion;
            return "StartLoadEvent(url=" + url + ", localPath=" + localPath + ", isSafe=" + isSafe + ", gameId=" + gameId + ", gameVersion=" + gameVersion + ")";
        }
    }

}
