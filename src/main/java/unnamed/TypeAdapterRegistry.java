/*
 * Builds an ordered, read-only list of adapter factories once, at class load. The static block
 * first creates DEFAULT_INSTANCE, then reads its settings (level, user and hierarchy factories,
 * date and time styles, number strategy, filters) to choose which factories to add. The list keeps
 * exactly the order in which the factories are added: element and object handling and user
 * factories, then scalar, number, atomic, text, network and date types, optional reflection and
 * SQL factories, and finally the reflective factory.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class TypeAdapterRegistry {
    public static final int DEFAULT_DEPTH;
    public static final int DEFAULT_LEVEL;
    public static final int DEFAULT_STRATEGY;
    public static final CostsBinding defaultConfig;
    public static final FactoryHolder defaultFactory;
    public static final TypeAdapterRegistry DEFAULT_INSTANCE;
    public static final List FACTORIES;
    /**
     * The same NullPolicy.DEFAULT for every instance. It is added to FACTORIES and handed to the
     * ReflectiveFactory.
     */
    public final NullPolicy nullPolicy = NullPolicy.DEFAULT;
    public final int mode;
    public final int indexMode;
    public final HashMap instanceCreators;
    public final ArrayList userFactories;
    public final ArrayList hierarchyFactories;
    public final int dateStyle;
    public final int timeStyle;
    public final int pendingLevel;
    public final int pendingStrategy;
    public final ArrayDeque pendingFilters;

    static {
        NamingPolicy namingPolicy = NamingPolicy.DEFAULT;
        // These three must be assigned before DEFAULT_INSTANCE is constructed below, because the
        // constructor reads them. Moving them after it would make the instance see 0.
        DEFAULT_DEPTH = 1;
        DEFAULT_LEVEL = 1;
        DEFAULT_STRATEGY = 2;
        // This single config is shared by defaultFactory, both FilterAdapters and the
        // ReflectiveFactory, so they all work from the same settings.
        defaultConfig = new CostsBinding(12, Collections.EMPTY_MAP, Collections.EMPTY_LIST);
        defaultFactory = new FactoryHolder(defaultConfig);
        DEFAULT_INSTANCE = new TypeAdapterRegistry();
        ArrayList factories = new ArrayList<>();
        factories.add(BuiltinTypeAdapters.JSON_ELEMENT_FACTORY);
        int pendingLevel = DEFAULT_INSTANCE.pendingLevel;
        // With the default level of 1, the shared ANY_ADAPTER is reused. Any other level gets a
        // new ObjectAdapterFactory built with that level.
        factories.add(pendingLevel == 1 ? JsonValueAdapter.ANY_ADAPTER : new ObjectAdapterFactory(pendingLevel));
        factories.add(DEFAULT_INSTANCE.nullPolicy);
        ArrayList userFactories = DEFAULT_INSTANCE.userFactories;
        // User and hierarchy factories are added in reverse registration order, so the most
        // recently registered factory is placed first. Both lists start empty in a freshly
        // constructed instance.
        if (!userFactories.isEmpty()) {
            ArrayList reversed = new ArrayList<>(userFactories);
            Collections.reverse(reversed);
            factories.addAll(reversed);
        }
        ArrayList hierarchyFactories = DEFAULT_INSTANCE.hierarchyFactories;
        if (!hierarchyFactories.isEmpty()) {
            ArrayList reversed2 = new ArrayList<>(hierarchyFactories);
            Collections.reverse(reversed2);
            factories.addAll(reversed2);
        }
        boolean sqlTimeSupport = SqlTypeSupport.ENABLED;
        AdapterFactory reflectionFactory = null;
        int dateStyle = DEFAULT_INSTANCE.dateStyle;
        int timeStyle = DEFAULT_INSTANCE.timeStyle;
        // Date adapters with explicit styles are added only when either style differs from 2. The
        // constructor sets both styles to 2.
        if (dateStyle != 2 || timeStyle != 2) {
            Class<Date> cls = Date.class;
            DefaultDateType defaultDateType = DefaultDateFormats.DEFAULT;
            DateTypeAdapter defaultDateAdapter = new DateTypeAdapter(defaultDateType, dateStyle, timeStyle);
            DefaultTypeAdapters defaultStringPromotionReadAdapter = new DefaultTypeAdapters(cls, defaultDateAdapter, 0);
            DefaultTypeAdapters sqlDateFactory;
            DefaultTypeAdapters sqlTimeFactory;
            // The java.sql date and time factories are built and added only when
            // SqlTypeSupport.ENABLED is true. Otherwise they stay null and are never added.
            if (sqlTimeSupport) {
                DefaultDateFormats sqlDateType = SqlTypeSupport.SQL_DATE;
                sqlDateType.getClass();
                DateTypeAdapter sqlDateAdapter = new DateTypeAdapter(sqlDateType, dateStyle, timeStyle);
                Class sqlDateClass = sqlDateType.type;
                sqlDateFactory = new DefaultTypeAdapters(sqlDateClass, sqlDateAdapter, 0);
                DefaultDateFormats sqlTimeType = SqlTypeSupport.SQL_TIME;
                sqlTimeType.getClass();
                DateTypeAdapter sqlTimeAdapter = new DateTypeAdapter(sqlTimeType, dateStyle, timeStyle);
                Class sqlTimeClass = sqlTimeType.type;
                sqlTimeFactory = new DefaultTypeAdapters(sqlTimeClass, sqlTimeAdapter, 0);
            } else {
                sqlTimeFactory = null;
                sqlDateFactory = null;
            }
            factories.add(defaultStringPromotionReadAdapter);
            if (sqlTimeSupport) {
                factories.add(sqlDateFactory);
                factories.add(sqlTimeFactory);
            }
        }
        factories.add(BuiltinTypeAdapters.STRING_FACTORY);
        factories.add(BuiltinTypeAdapters.INTEGER_FACTORY);
        factories.add(BuiltinTypeAdapters.BOOLEAN_FACTORY);
        factories.add(BuiltinTypeAdapters.BYTE_FACTORY);
        factories.add(BuiltinTypeAdapters.SHORT_FACTORY);
        if (DEFAULT_INSTANCE.mode == 0) {
            throw null;
        }
        NumberPolicy longAdapter = BuiltinTypeAdapters.LONG;
        Class<Long> longClass = long.class;
        // Long, double and float each get one factory that covers both the primitive and the boxed
        // class, so the same adapter serves long and Long.
        factories.add(new PrimitiveTypeFactory(longClass, Long.class, longAdapter));
        NumberTypeAdapter doubleAdapter = BuiltinTypeAdapters.DOUBLE;
        Class<Double> doubleClass = double.class;
        factories.add(new PrimitiveTypeFactory(doubleClass, Double.class, doubleAdapter));
        NumberTypeAdapter floatAdapter = BuiltinTypeAdapters.FLOAT;
        Class<Float> floatClass = float.class;
        factories.add(new PrimitiveTypeFactory(floatClass, Float.class, floatAdapter));
        int strategyKind = DEFAULT_INSTANCE.pendingStrategy;
        JsonValueFactory jsonValueFactory;
        // Strategy 2, the default, reuses the shared NUMBER_ADAPTER. Any other strategy wraps a
        // new JsonValueAdapter built with that value in a JsonValueFactory.
        if (strategyKind == 2) {
            jsonValueFactory = JsonValueAdapter.NUMBER_ADAPTER;
        } else {
            JsonValueAdapter jsonNumberAdapter = new JsonValueAdapter(strategyKind, 0);
            jsonValueFactory = new JsonValueFactory(jsonNumberAdapter, 0);
        }
        factories.add(jsonValueFactory);
        factories.add(BuiltinTypeAdapters.ATOMIC_INTEGER_FACTORY);
        factories.add(BuiltinTypeAdapters.ATOMIC_BOOLEAN_FACTORY);
        Objects.requireNonNull(longAdapter);
        Class<AtomicLong> atomicLongClass = AtomicLong.class;
        // AtomicLong and AtomicLongArray adapters are both built from longAdapter, differing only
        // in the builder argument, so they share its number handling.
        AtomicAdapter atomicLongAdapter = new AtomicAdapterBuilder(longAdapter, 2).build();
        factories.add(new DefaultTypeAdapters(atomicLongClass, atomicLongAdapter, 0));
        Class<AtomicLongArray> atomicLongArrayClass = AtomicLongArray.class;
        AtomicAdapter atomicLongArrayAdapter = new AtomicAdapterBuilder(longAdapter, 1).build();
        factories.add(new DefaultTypeAdapters(atomicLongArrayClass, atomicLongArrayAdapter, 0));
        factories.add(BuiltinTypeAdapters.ATOMIC_INTEGER_ARRAY_FACTORY);
        factories.add(BuiltinTypeAdapters.CHARACTER_FACTORY);
        factories.add(BuiltinTypeAdapters.STRING_BUILDER_FACTORY);
        factories.add(BuiltinTypeAdapters.STRING_BUFFER_FACTORY);
        factories.add(BuiltinTypeAdapters.BIG_DECIMAL_FACTORY);
        factories.add(BuiltinTypeAdapters.BIG_INTEGER_FACTORY);
        factories.add(BuiltinTypeAdapters.LAZILY_PARSED_NUMBER_FACTORY);
        factories.add(BuiltinTypeAdapters.URL_FACTORY);
        factories.add(BuiltinTypeAdapters.URI_FACTORY);
        factories.add(BuiltinTypeAdapters.UUID_FACTORY);
        factories.add(BuiltinTypeAdapters.CURRENCY_FACTORY);
        factories.add(BuiltinTypeAdapters.LOCALE_FACTORY);
        factories.add(BuiltinTypeAdapters.INET_ADDRESS_FACTORY);
        factories.add(BuiltinTypeAdapters.BIT_SET_FACTORY);
        factories.add(DateTypeAdapter.DEFAULT_ADAPTER);
        factories.add(BuiltinTypeAdapters.CALENDAR_FACTORY);
        try {
            ReflectionType reflective = ReflectionHelper.TYPE;
            ((ReflectionHelper) (ReflectiveInstance) ReflectionHelper.class.getDeclaredConstructor(null).newInstance(null)).getClass();
            reflectionFactory = ReflectionHelper.ACCESSOR;
        } catch (ReflectiveOperationException | LinkageError e) {
            // the optional helper is not available at runtime
        }
        if (reflectionFactory != null) {
            factories.add(reflectionFactory);
        }
        // Added regardless of ENABLED, unlike the java.sql date and time factories above.
        factories.addAll(SqlTypeSupport.SQL_FACTORIES);
        factories.add(StaticFactory.FACTORY);
        factories.add(BuiltinTypeAdapters.CLASS_FACTORY);
        factories.add(new FilterAdapter(defaultConfig, 0));
        factories.add(new FilterAdapter(defaultConfig, 1));
        factories.add(defaultFactory);
        factories.add(BuiltinTypeAdapters.ENUM_FACTORY);
        // Snapshots the filter deque into a read-only list, so later changes to the deque do not
        // reach the ReflectiveFactory.
        List filters = copyToList(DEFAULT_INSTANCE.pendingFilters);
        int indexMode = DEFAULT_INSTANCE.indexMode;
        NullPolicy policy = DEFAULT_INSTANCE.nullPolicy;
        // Placed after every type-specific factory, so it comes last in the list.
        factories.add(new ReflectiveFactory(defaultConfig, indexMode, policy, defaultFactory, filters));
        // Drops spare capacity before the list is wrapped read-only, since it can no longer grow.
        factories.trimToSize();
        FACTORIES = Collections.unmodifiableList(factories);
    }

    /**
     * Each instance starts with empty factory lists, an empty creators map and an empty filter
     * deque, both date styles set to 2, mode set to 1, and the DEFAULT_ constants for indexMode,
     * pendingLevel and pendingStrategy. All of these fields are final.
     */
    public TypeAdapterRegistry() {
        mode = 1;
        indexMode = DEFAULT_DEPTH;
        instanceCreators = new HashMap<>();
        userFactories = new ArrayList<>();
        hierarchyFactories = new ArrayList<>();
        dateStyle = 2;
        timeStyle = 2;
        pendingLevel = DEFAULT_LEVEL;
        pendingStrategy = DEFAULT_STRATEGY;
        pendingFilters = new ArrayDeque<>();
    }

    /**
     * Returns a read-only snapshot: the shared empty list for no elements, a singleton for one
     * element, and an unmodifiable copy of the array otherwise. For example, a deque of three
     * filters gives a fixed three-element list. For the one-element case, a List source is read
     * with get(0) and any other collection with its iterator.
     */
    public static List copyToList(AbstractCollection collection) {
        if (collection.isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        if (collection.size() == 1) {
            return Collections.singletonList(collection instanceof List ? ((List) collection).get(0)
                    : collection.iterator().next());
        }
        return Collections.unmodifiableList(Arrays.asList(collection.toArray()));
    }
}
