/*
 * Lists five serializable event kinds and lazily holds their serializer.
 */
package unnamed;

import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import com.segment.analytics.kotlin.core.EventType;

import org.jetbrains.annotations.NotNull;

@Serializable
public enum EventType2 {
   Track,
   Screen,
   Alias,
   Identify,
   Group;

   @NotNull
   public static final EventType.Companion Companion = EventType.Companion;
   /**
    * PUBLICATION mode lets concurrent first reads each run the initializer, but all of them see
    * one stored result.
    */
   public static final Lazy serializerDelegate = LazyUtils.lazy(LazyThreadSafetyMode.PUBLICATION, EventTypeSerializerInit.initializer);
}
