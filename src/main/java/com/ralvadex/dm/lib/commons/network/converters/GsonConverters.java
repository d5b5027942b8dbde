package com.ralvadex.dm.lib.commons.network.converters;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.OffsetTime;
import org.threeten.bp.ZonedDateTime;

/**
 * Registers the ThreeTen type adapters on a Gson builder, keyed by the exact types held below.
 */
public class GsonConverters {

    /**
     * The anonymous TypeToken subclass captures the generic type at runtime. An adapter registered
     * under it matches only that exact type, not subclasses.
     */
    public static final Type localDateType = new TypeToken<LocalDate>() {}.getType();

    public static final Type localDateTimeType = new TypeToken<LocalDateTime>() {}.getType();

    public static final Type localTimeType = new TypeToken<LocalTime>() { }.getType();

    public static final Type offsetDateTimeType = new TypeToken<OffsetDateTime>() { }.getType();

    public static final Type offsetTimeType = new TypeToken<OffsetTime>() { }.getType();

    public static final Type zonedDateTimeType = new TypeToken<ZonedDateTime>() { }.getType();

    public static final Type instantType = new TypeToken<Instant>() { }.getType();

    public static final Type durationType = new TypeToken<Duration>() { }.getType();

    public static final Type dayOfWeekType = new TypeToken<DayOfWeek>() { }.getType();

    /**
     * Register all ThreeTen support with the provided GsonBuilder.
     *
     * @param builder the builder to modify. Cannot be null.
     * @return the same {@link GsonBuilder} object passed in as a parameter
     * @throws NullPointerException if {@code builder} is null
     */
    public static GsonBuilder registerAll(GsonBuilder builder) {
        // Checked here so the error comes before any adapter is registered. The single-type
        // methods fail with a NullPointerException from the builder call instead.
        if (builder == null) throw new NullPointerException("builder cannot be null");

        // Each call is independent. Every adapter is keyed to its own type, so the order has no
        // effect on which adapter handles a type.
        registerLocalDate(builder);
        registerLocalDateTime(builder);
        registerLocalTime(builder);
        registerOffsetDateTime(builder);
        registerOffsetTime(builder);
        registerZonedDateTime(builder);
        registerInstant(builder);
        // Only a deserializer is registered for Duration. Writing a Duration uses Gson's own
        // handling, not this class.
        registerDuration(builder);
        registerDayOfWeek(builder);
        return builder;
    }

    /**
     * Register only {@link LocalDate} support with the provided GsonBuilder.
     *
     * @param builder the builder to modify. Cannot be null.
     * @return the same {@link GsonBuilder} object passed in as a parameter
     * @throws NullPointerException if {@code builder} is null
     */
    public static GsonBuilder  registerLocalDate(GsonBuilder  builder) {
        // Registers a fresh converter on each call. Calling twice on one builder registers the
        // type twice.
        return builder.registerTypeAdapter(localDateType, new LocalDateConverter());
    }

    /**
     * Register only {@link LocalDateTime} support with the provided GsonBuilder.
     *
     * @param builder the builder to modify. Cannot be null.
     * @return the same {@link GsonBuilder} object passed in as a parameter
     * @throws NullPointerException if {@code builder} is null
     */
    public static GsonBuilder  registerLocalDateTime(GsonBuilder  builder) {
        return builder.registerTypeAdapter(localDateTimeType, new LocalDateTimeConverter());
    }

    /**
     * Register only {@link LocalTime} support with the provided GsonBuilder.
     *
     * @param builder the builder to modify. Cannot be null.
     * @return the same {@link GsonBuilder} object passed in as a parameter
     * @throws NullPointerException if {@code builder} is null
     */
    public static GsonBuilder  registerLocalTime(GsonBuilder  builder) {
        return builder.registerTypeAdapter(localTimeType, new LocalTimeConverter());
    }

    /**
     * Register only {@link OffsetDateTime} support with the provided GsonBuilder.
     *
     * @param builder the builder to modify. Cannot be null.
     * @return the same {@link GsonBuilder} object passed in as a parameter
     * @throws NullPointerException if {@code builder} is null
     */
    public static GsonBuilder  registerOffsetDateTime(GsonBuilder  builder) {
        return builder.registerTypeAdapter(offsetDateTimeType, new OffsetDateTimeConverter());
    }

    /**
     * Register only {@link OffsetTime} support with the provided GsonBuilder.
     *
     * @param builder the builder to modify. Cannot be null.
     * @return the same {@link GsonBuilder} object passed in as a parameter
     * @throws NullPointerException if {@code builder} is null
     */
    public static GsonBuilder registerOffsetTime(GsonBuilder builder) {
        return builder.registerTypeAdapter(offsetTimeType, new OffsetTimeConverter());
    }

    /**
     * Register only {@link ZonedDateTime} support with the provided GsonBuilder.
     *
     * @param builder the builder to modify. Cannot be null.
     * @return the same {@link GsonBuilder} object passed in as a parameter
     * @throws NullPointerException if {@code builder} is null
     */
    public static GsonBuilder registerZonedDateTime(GsonBuilder builder) {
        // Uses the default constructor, so Gson never gets the compact format. That format is only
        // reachable by constructing the converter directly.
        return builder.registerTypeAdapter(zonedDateTimeType, new ZonedDateTimeConverter());
    }

    /**
     * Register only {@link Instant} support with the provided GsonBuilder.
     *
     * @param builder the builder to modify. Cannot be null.
     * @return the same {@link GsonBuilder} object passed in as a parameter
     * @throws NullPointerException if {@code builder} is null
     */
    public static GsonBuilder registerInstant(GsonBuilder builder) {
        return builder.registerTypeAdapter(instantType, new InstantConverter());
    }

    /**
     * Register only {@link Duration} support with the provided GsonBuilder.
     *
     * @param builder the builder to modify. Cannot be null.
     * @return the same {@link GsonBuilder} object passed in as a parameter
     * @throws NullPointerException if {@code builder} is null
     */
    public static GsonBuilder registerDuration(GsonBuilder builder) {
        // JsonDurationDeserializer only reads, so this gives read-only support for Duration.
        return builder.registerTypeAdapter(durationType, new JsonDurationDeserializer());
    }

    /**
     * Register only {@link DayOfWeek} support with the provided GsonBuilder.
     *
     * @param builder the builder to modify. Cannot be null.
     * @return the same {@link GsonBuilder} object passed in as a parameter
     * @throws NullPointerException if {@code builder} is null
     */
    public static GsonBuilder registerDayOfWeek(GsonBuilder builder) {
        // The converter accepts numbers 1 to 7 or exact English day names on input, and always
        // writes names.
        return builder.registerTypeAdapter(dayOfWeekType, new DayOfWeekConverter());
    }
}
