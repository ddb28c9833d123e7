/*
 * Logging helper with a global mode and per-tag overrides kept in shared static state. Static
 * helpers, instance loggers and the companion all route through Companion.printLog. printLog uses
 * a tag's own config if one exists, otherwise globalType. DISABLE drops the message, BY_PROP
 * defers to Log.isLoggable, and ENABLE prints. Output goes to logcat under the fixed tag "[x]",
 * with the real tag placed in front of the message.
 */
package com.velvora.goat.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 类似Log
 */
public class XLog {
    /**
     * The tag that debugMessage and e attach to messages from this instance.
     */
    public String tag;

    /**
     * The shared logger that the static methods delegate to; its own tag is "[default]".
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion extends XLog {
        public Companion() {
            super("[default]");
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static final void logWithLevel(Companion logger, String tag, String msg, int level) {

            logger.printLog(tag, msg, level);
        }

        public final void updateType(Type type) {
            XLog.setGlobalType(type);
        }

        public final void setEnabled(boolean enabled) {
            // Passing false does not disable logging. It switches to BY_PROP, so output then
            // depends on Log.isLoggable.
            updateType(enabled ? Type.ENABLE : Type.BY_PROP);
        }

        public final void setTagType(String tag, Type type) {
            Intrinsics.checkNotNullParameter(tag,"tag");
            Intrinsics.checkNotNullParameter(type,"type");

            // Replaces any earlier config for the same tag. A per-tag type takes precedence over
            // globalType even after the global type changes.
            tagConfigs.put(tag, new TagConfig(tag,type));
        }

        public final void printLog(String tag, String msg, int priority) {
            Type type;
            XLog.TagConfig config = (XLog.TagConfig)tagConfigs.get(tag);
            if (config == null) {
                type = XLog.globalType;
            } else {
                 type = config.getType();
            }
            if (type == XLog.Type.DISABLE) {
                return;
            } else if (type == XLog.Type.BY_PROP) {
                // BY_PROP prints only when Android reports this tag loggable at this priority.
                if (!Log.isLoggable(tag,priority)) {
                    return;
                }
            }

            // Example: tag "Net" and msg "ok" appear under logcat tag "[x]" as "[Net] ok".
            Log.println(priority, "[x]", "[" + tag + "] " + msg);
        }

        public final XLog forTag(String tag) {
            Intrinsics.checkNotNullParameter(tag,"tag");

            // Creates a new logger on each call; instances are not cached or shared.
            return new XLog(tag);
        }
    }

    public enum Type {
        ENABLE,BY_PROP,DISABLE
    }

    public XLog(String baseTag) {
        Intrinsics.checkNotNullParameter(baseTag,"baseTag");

        this.tag = baseTag;
    }

    public final void debugMessage(String msg) {
        Intrinsics.checkNotNullParameter(msg,"msg");
        XLog.Companion.logWithLevel(XLog.companion, tag, msg, Log.DEBUG);
    }

    /**
     * Starts as ENABLE, set in the static block below.
     */
    public static Type globalType;
    public static final Map<String, TagConfig> tagConfigs = new HashMap<>();


    static {
        globalType = Type.ENABLE;
    }

    public static final Type getGlobalType() {
        return globalType;
    }

    public static final void setGlobalType(Type type) {
        globalType = type;
    }

    /**
     * Returns the live map, so changes made through it affect printLog's lookups.
     */
    public static final Map getTagConfigs() {
        return tagConfigs;
    }

    public static void debug(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag,"tag");
        Intrinsics.checkNotNullParameter(msg,"msg");
        companion.printLog(tag,msg, Log.DEBUG);
    }

    public static void error(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag,"tag");
        Intrinsics.checkNotNullParameter(msg,"msg");
        companion.printLog(tag,msg, Log.ERROR);
    }

    public static void setType(String tag, Type type) {
        companion.setTagType(tag, type);
    }

    public final void e(String msg) {
        companion.printLog(tag, msg, Log.ERROR);
    }

    public static final void debugLog(String tag, String msg) {

        debug(tag, msg);
    }


    public static final class TagConfig {
        public final String tag;
        public final Type type;

        public TagConfig(String tag, Type type) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.checkNotNullParameter(type, "type");
            this.tag = tag;
            this.type = type;
        }

        public final Type getType() {
            return this.type;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof TagConfig)) {
                return false;
            } else {
                TagConfig that = (TagConfig)other;
                if (!Intrinsics.areEqual(this.tag, that.tag)) {
                    return false;
                } else {
                    return this.type == that.type;
                }
            }
        }

        @Override
        public int hashCode() {
            // Built from the same two fields that equals compares, so equal configs hash alike.
            return this.tag.hashCode() * 31 + this.type.hashCode();
        }

        @Override
        public String toString() {
            return "TagConfig(tag=" + this.tag + ", type=" + this.type + ")";
        }
    }
}
