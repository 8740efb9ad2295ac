/*
 * Renders one row of a lazily composed list. invoke receives the row scope, the row index, a
 * Composer and a changed-flags int, reads items at that index and emits a card whose click hands
 * that item to onClick. caseIndex picks the layout and the element type: actors (0), EpisodeItem
 * rows (1), continue-watching entries (2), library items (3, 4), search and trending movies (5,
 * 6), a themed card (7), and a tagged list entry for any other value. Each case folds change bits
 * into the flags, asks the composer whether to run, then remembers a click lambda, emits content
 * and closes its group.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class MovieListItemContent implements Function4 {
    /**
     * Fixed per instance, so one instance renders only one kind of row. The items list must hold
     * elements of the type that case casts to, or the cast throws ClassCastException.
     */
    public final int caseIndex;
    /**
     * Indexed by the row index passed to invoke. The list must have at least as many elements as
     * the rows being composed, otherwise get throws IndexOutOfBoundsException.
     */
    public final List items;
    /**
     * Receives the clicked element. Every case checks it with composer.changed, so passing a
     * different callback forces a new click lambda.
     */
    public final Function1 onClick;

    public MovieListItemContent(List list, Function1 function1, int i) {
        this.caseIndex = i;
        this.items = list;
        this.onClick = function1;
    }

    @Override // unnamed.ContentLambda3
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Only case 0 uses this separate flags variable; the other cases update their incoming
        // flags in place.
        int i;
        int i3 = this.caseIndex;
        // Starting modifier on which every case builds its chain of test tag, clip, padding, click
        // and size.
        Modifier3 modifierEmpty = Modifier2.INSTANCE;
        List itemsList = this.items;
        // Sentinel that rememberedValue returns for a slot that has never been filled, so
        // comparing against it detects the first composition of a row.
        Object localsEmptyOrThrow = CompositionLocals.EMPTY;
        Function1 function1 = this.onClick;
        // Preset to the "scope changed" bit; cases 1 to 3 lower it to 2 when the scope is
        // unchanged. Only one case runs per call, so mutating this shared variable cannot leak
        // between cases.
        int i4 = 4;
        switch (i3) {
            case 0:
                SlotItem dualSlot = (SlotItem) obj;
                int iIntValue = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int iIntValue2 = ((Number) obj4).intValue();
                // Bits under mask 6 describe the scope argument and bits under mask 48 describe
                // the index. When the caller left them at 0, the code asks the composer and sets 4
                // or 32 for changed, 2 or 16 for unchanged.
                if ((iIntValue2 & 6) == 0) {
                    i = iIntValue2 | (composer2.changed(dualSlot) ? 4 : 2);
                } else {
                    i = iIntValue2;
                }
                if ((iIntValue2 & 48) == 0) {
                    i |= composer2.changedInt(iIntValue) ? 32 : 16;
                }
                // Mask 147 keeps the bits 1, 2, 16 and 128. The result equals 146 only when scope
                // and index are both reported unchanged, bit 128 is set and bit 1 is clear.
                // Incoming flags of 146 pass through unchanged and give false here. Flags that
                // start at 0 fold to 18 or 36, whose masked values are 18 and 0, never 146.
                if (composer2.shouldExecute(i & 1, (i & 147) != 146)) {
                    // The element is fetched only after the skip check, so a skipped row never
                    // touches the list.
                    ActorData actorItem = (ActorData) itemsList.get(iIntValue);
                    // Replace-group key unique to this case. It is paired with the endGroup(false)
                    // at the end of the branch, and the two must stay together.
                    composer2.startReplaceGroup(822364895);
                    Modifier3 dualSlotsV = Clips.clip(ComposeHelpers.testTag(modifierEmpty, TagFormat.compose(iIntValue, "movie_actors", "actor")), RoundedShapes.roundedCorners(4.0f));
                    // The click lambda is rebuilt only when the callback or this element changed,
                    // or the slot is still empty. Otherwise the stored lambda is reused, keeping
                    // the handler instance stable across recompositions.
                    boolean zF = composer2.changed(function1) | composer2.changedInstance(actorItem);
                    Object objL = composer2.rememberedValue();
                    if (zF || objL == localsEmptyOrThrow) {
                        objL = new ItemClickLambda(function1, actorItem, 0);
                        composer2.updateRememberedValue(objL);
                    }
                    // Click handling wraps the tagged, rounded chain, and the resulting modifier
                    // is given a width of 130.
                    Modifier3 modifierWidth = SizeModifiers.width(ClickModifiers.clickable(dualSlotsV, false, null, (Function0) objL, 15), 130.0f);
                    LayoutPolicy layoutPolicy = ColumnPolicies.columnPolicy(AdUtils.columnArrangement, AlignmentConstants.START, composer2, 0);
                    // The column policy, current locals, compound key hash and materialized
                    // modifier are all gathered before the node is started. They are then written
                    // onto the node through the setters below.
                    int iHashCode = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocals2 compositionLocals2L = composer2.currentLocals();
                    Modifier3 modifierM = ModifierChain.materialize(composer2, modifierWidth);
                    UiNode.Companion.getClass();
                    ComposeCallback composeCallback = ComposeNodeFactories.CONSTRUCTOR;
                    // A new layout node is created only while the composer is inserting. On later
                    // passes the existing node is reused, and the same setters refresh it.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(composeCallback);
                    } else {
                        composer2.useNode();
                    }
                    Asserts.set(composer2, layoutPolicy, ComposeNodeFactories.SET_POLICY);
                    Asserts.set(composer2, compositionLocals2L, ComposeNodeFactories.SET_LOCALS);
                    Asserts.set(composer2, iHashCode, ComposeNodeFactories.SET_KEY_HASH);
                    Asserts.apply(composer2, ComposeNodeFactories.UPDATE_NODE);
                    Asserts.set(composer2, modifierM, ComposeNodeFactories.SET_MODIFIER);
                    String photoUrl = actorItem.photoUrl;
                    // The same drawable resource id is loaded three times and passed as the
                    // placeholder, error and fallback painters for the actor photo.
                    ResourcePainter placeholderPainter = PainterResources.painterResource(2131231061, 0, composer2);
                    ResourcePainter errorPainter = PainterResources.painterResource(2131231061, 0, composer2);
                    ResourcePainter fallbackPainter = PainterResources.painterResource(2131231061, 0, composer2);
                    AdUtils.asyncImageWithPainters(photoUrl, SizeModifiers.size(Clips.clip(ComposeHelpers.testTag(modifierEmpty, "actor_photo"), RoundedShapes.FULL), 130.0f), placeholderPainter, errorPainter, fallbackPainter, ContentScales.DEFAULT, composer2, 299056, 6, 31680);
                    // Vertical gap of 16 between the round photo and the name below it in the
                    // column.
                    Spacers.verticalSpace(ModifierFactory.INSTANCE, 16.0f, composer2, 6);
                    String str = actorItem.name;
                    TextStyle textStyle = ((MaterialTheme) composer2.consume(TypeScaleLocal.CURRENT)).bodyStyle;
                    SnapshotProvider.text(str, SizeModifiers.fillMaxWidth(ComposeHelpers.testTag(modifierEmpty, "actor_name"), 1.0f), 0L, new TextAlignment(3), 2, 2, 2, textStyle, composer2, 1794096, 4);
                    // endGroup(true) closes the layout node opened by startReusableNode;
                    // endGroup(false) then closes the replace group. Swapping them would unbalance
                    // the composer's groups.
                    composer2.endGroup(true);
                    composer2.endGroup(false);
                } else {
                    // A skipped row keeps the output from its previous composition.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                SlotItem dualSlot2 = (SlotItem) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int iIntValue4 = ((Number) obj4).intValue();
                if ((iIntValue4 & 6) == 0) {
                    // Same fold as in case 0, written with the shared i4: 4 if the scope changed,
                    // otherwise 2.
                    if (!composer3.changed(dualSlot2)) {
                        i4 = 2;
                    }
                    iIntValue4 |= i4;
                }
                if ((iIntValue4 & 48) == 0) {
                    iIntValue4 |= composer3.changedInt(iIntValue3) ? 32 : 16;
                }
                if (composer3.shouldExecute(iIntValue4 & 1, (iIntValue4 & 147) != 146)) {
                    LockableItem lockableItem = (LockableItem) itemsList.get(iIntValue3);
                    composer3.startReplaceGroup(-2009637644);
                    boolean zF2 = composer3.changed(function1) | composer3.changedInstance(lockableItem);
                    Object objL2 = composer3.rememberedValue();
                    if (zF2 || objL2 == localsEmptyOrThrow) {
                        objL2 = new ItemClickLambda(function1, lockableItem, 1);
                        composer3.updateRememberedValue(objL2);
                    }
                    // EpisodeItem draws the whole row. This case only supplies the element and the
                    // remembered click lambda, with no test tag of its own.
                    PaywallComposablesKt.EpisodeItem(lockableItem, (Function0) objL2, null, composer3, 0);
                    composer3.endGroup(false);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                SlotItem dualSlot3 = (SlotItem) obj;
                int iIntValue5 = ((Number) obj2).intValue();
                Composer composer4 = (Composer) obj3;
                int iIntValue6 = ((Number) obj4).intValue();
                if ((iIntValue6 & 6) == 0) {
                    if (!composer4.changed(dualSlot3)) {
                        i4 = 2;
                    }
                    iIntValue6 |= i4;
                }
                if ((iIntValue6 & 48) == 0) {
                    iIntValue6 |= composer4.changedInt(iIntValue5) ? 32 : 16;
                }
                if (composer4.shouldExecute(iIntValue6 & 1, (iIntValue6 & 147) != 146)) {
                    ContinueWatchingItem continueWatchingItem = (ContinueWatchingItem) itemsList.get(iIntValue5);
                    composer4.startReplaceGroup(911165359);
                    Movie movie0 = continueWatchingItem.movie;
                    String str2 = movie0.poster.url;
                    // The movie's single badge is wrapped into a LabelList for the card.
                    LabelList sdkUtilsLabelQ = LabelList.of(movie0.badge);
                    String str3 = continueWatchingItem.movie.title;
                    // Progress of the entry, passed to RatingBar together with a width of 130.
                    float f = continueWatchingItem.progress;
                    // Per-row test tag built from the index, so row 3 gets index 3 combined with
                    // the "continue_watching" and "movie" parts.
                    Modifier3 modifier3F0 = ComposeHelpers.testTag(modifierEmpty, TagFormat.compose(iIntValue5, "continue_watching", "movie"));
                    boolean zF3 = composer4.changed(function1) | composer4.changedInstance(continueWatchingItem);
                    Object objL3 = composer4.rememberedValue();
                    if (zF3 || objL3 == localsEmptyOrThrow) {
                        objL3 = new ItemClickLambda(function1, continueWatchingItem, 2);
                        composer4.updateRememberedValue(objL3);
                    }
                    UiComponentsKt.RatingBar(str2, sdkUtilsLabelQ, str3, f, ClickModifiers.clickable(modifier3F0, (Function0) objL3, composer4), 130.0f, composer4, 196608, 0);
                    composer4.endGroup(false);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                // Like every case, it compares the row scope (a SlotItem) for the scope bits.
                SlotItem slotItem = (SlotItem) obj;
                int iIntValue7 = ((Number) obj2).intValue();
                Composer composer5 = (Composer) obj3;
                int iIntValue8 = ((Number) obj4).intValue();
                if ((iIntValue8 & 6) == 0) {
                    if (!composer5.changed(slotItem)) {
                        i4 = 2;
                    }
                    iIntValue8 |= i4;
                }
                if ((iIntValue8 & 48) == 0) {
                    iIntValue8 |= composer5.changedInt(iIntValue7) ? 32 : 16;
                }
                if (composer5.shouldExecute(iIntValue8 & 1, (iIntValue8 & 147) != 146)) {
                    LibraryItem savedItem = (LibraryItem) itemsList.get(iIntValue7);
                    composer5.startReplaceGroup(389998449);
                    Movie movie1 = savedItem.movie;
                    String str4 = movie1.poster.url;
                    LabelList sdkUtilsLabelQ2 = LabelList.of(movie1.badge);
                    String str5 = savedItem.movie.title;
                    Modifier3 paddedModifier = PaddingModifiers.paddingSymmetric(ComposeHelpers.testTag(modifierEmpty, TagFormat.compose(iIntValue7, "saved_movies", "movie")), 4.0f, 4.0f);
                    // This case compares the element with changed rather than changedInstance. The
                    // lambda is still rebuilt when either the callback or the element differs.
                    boolean zF4 = composer5.changed(function1) | composer5.changed(savedItem);
                    Object objL4 = composer5.rememberedValue();
                    if (zF4 || objL4 == localsEmptyOrThrow) {
                        objL4 = new ItemClickLambda(function1, savedItem, 0);
                        composer5.updateRememberedValue(objL4);
                    }
                    UiComponentsKt.MovieCoverCard(str4, sdkUtilsLabelQ2, str5, ClickModifiers.clickable(paddedModifier, (Function0) objL4, composer5), 0, null, null, null, composer5, 0, 240);
                    composer5.endGroup(false);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                // Reads the field again instead of using the local function1; both refer to the
                // same callback.
                Function1 function12 = this.onClick;
                SlotItem dualSlot4 = (SlotItem) obj;
                int iIntValue9 = ((Number) obj2).intValue();
                Composer composer6 = (Composer) obj3;
                int iIntValue10 = ((Number) obj4).intValue();
                if ((iIntValue10 & 6) == 0) {
                    iIntValue10 |= composer6.changed(dualSlot4) ? 4 : 2;
                }
                if ((iIntValue10 & 48) == 0) {
                    iIntValue10 |= composer6.changedInt(iIntValue9) ? 32 : 16;
                }
                if (composer6.shouldExecute(iIntValue10 & 1, (iIntValue10 & 147) != 146)) {
                    LibraryItem savedItem2 = (LibraryItem) itemsList.get(iIntValue9);
                    composer6.startReplaceGroup(1419712207);
                    Movie movie2 = savedItem2.movie;
                    String str6 = movie2.poster.url;
                    LabelList sdkUtilsLabelQ3 = LabelList.of(movie2.badge);
                    String str7 = savedItem2.movie.title;
                    // Case 3 shows the same LibraryItem type as a cover card. This case instead
                    // shows a RatingBar fed by the item's state progress, with no test tag.
                    float f2 = savedItem2.state.progress;
                    boolean zF5 = composer6.changed(function12) | composer6.changed(savedItem2);
                    Object objL5 = composer6.rememberedValue();
                    if (zF5 || objL5 == localsEmptyOrThrow) {
                        objL5 = new ItemClickLambda(function12, savedItem2, 1);
                        composer6.updateRememberedValue(objL5);
                    }
                    UiComponentsKt.RatingBar(str6, sdkUtilsLabelQ3, str7, f2, ClickModifiers.clickable(modifierEmpty, false, null, (Function0) objL5, 15), 0.0f, composer6, 0, 32);
                    composer6.endGroup(false);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Function1 function13 = this.onClick;
                SlotItem dualSlot5 = (SlotItem) obj;
                int iIntValue11 = ((Number) obj2).intValue();
                Composer composer7 = (Composer) obj3;
                int iIntValue12 = ((Number) obj4).intValue();
                if ((iIntValue12 & 6) == 0) {
                    iIntValue12 |= composer7.changed(dualSlot5) ? 4 : 2;
                }
                if ((iIntValue12 & 48) == 0) {
                    iIntValue12 |= composer7.changedInt(iIntValue11) ? 32 : 16;
                }
                if (composer7.shouldExecute(iIntValue12 & 1, (iIntValue12 & 147) != 146)) {
                    Movie movie = (Movie) itemsList.get(iIntValue11);
                    composer7.startReplaceGroup(834457132);
                    String str8 = movie.poster.url;
                    String str9 = movie.title;
                    String str10 = movie.subtitle;
                    // rating is narrowed to float for the card; year is passed as an int.
                    float f3 = (float) movie.rating;
                    int i6 = movie.year;
                    LabelList sdkUtilsLabelQ4 = LabelList.of(movie.badge);
                    // Test tag, then padding of 16 on every side. Case 6 is identical except for
                    // the "top_trending" tag part and the variant passed to the click lambda.
                    Modifier3 paddedModifier2 = PaddingModifiers.paddingAll(ComposeHelpers.testTag(modifierEmpty, TagFormat.compose(iIntValue11, "search_movies", "movie")), 16.0f);
                    boolean zF6 = composer7.changed(function13) | composer7.changed(movie);
                    Object objL6 = composer7.rememberedValue();
                    if (zF6 || objL6 == localsEmptyOrThrow) {
                        objL6 = new ItemClickLambda(function13, movie, 2);
                        composer7.updateRememberedValue(objL6);
                    }
                    UiComponentsKt.MovieDetailCard(str8, sdkUtilsLabelQ4, str9, str10, f3, i6, ClickModifiers.clickable(paddedModifier2, (Function0) objL6, composer7), composer7, 0);
                    composer7.endGroup(false);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Function1 function14 = this.onClick;
                SlotItem dualSlot6 = (SlotItem) obj;
                int iIntValue13 = ((Number) obj2).intValue();
                Composer composer8 = (Composer) obj3;
                int iIntValue14 = ((Number) obj4).intValue();
                if ((iIntValue14 & 6) == 0) {
                    iIntValue14 |= composer8.changed(dualSlot6) ? 4 : 2;
                }
                if ((iIntValue14 & 48) == 0) {
                    iIntValue14 |= composer8.changedInt(iIntValue13) ? 32 : 16;
                }
                if (composer8.shouldExecute(iIntValue14 & 1, (iIntValue14 & 147) != 146)) {
                    Movie movie2 = (Movie) itemsList.get(iIntValue13);
                    composer8.startReplaceGroup(500901764);
                    String str11 = movie2.poster.url;
                    String str12 = movie2.title;
                    String str13 = movie2.subtitle;
                    float f4 = (float) movie2.rating;
                    int i7 = movie2.year;
                    LabelList sdkUtilsLabelQ5 = LabelList.of(movie2.badge);
                    Modifier3 paddedModifier3 = PaddingModifiers.paddingAll(ComposeHelpers.testTag(modifierEmpty, TagFormat.compose(iIntValue13, "top_trending", "movie")), 16.0f);
                    boolean zF7 = composer8.changed(function14) | composer8.changed(movie2);
                    Object objL7 = composer8.rememberedValue();
                    if (zF7 || objL7 == localsEmptyOrThrow) {
                        objL7 = new ItemClickLambda(function14, movie2, 3);
                        composer8.updateRememberedValue(objL7);
                    }
                    UiComponentsKt.MovieDetailCard(str11, sdkUtilsLabelQ5, str12, str13, f4, i7, ClickModifiers.clickable(paddedModifier3, (Function0) objL7, composer8), composer8, 0);
                    composer8.endGroup(false);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Function1 function15 = this.onClick;
                SlotItem dualSlot7 = (SlotItem) obj;
                int iIntValue15 = ((Number) obj2).intValue();
                Composer composer9 = (Composer) obj3;
                int iIntValue16 = ((Number) obj4).intValue();
                if ((iIntValue16 & 6) == 0) {
                    iIntValue16 |= composer9.changed(dualSlot7) ? 4 : 2;
                }
                if ((iIntValue16 & 48) == 0) {
                    iIntValue16 |= composer9.changedInt(iIntValue15) ? 32 : 16;
                }
                if (composer9.shouldExecute(iIntValue16 & 1, (iIntValue16 & 147) != 146)) {
                    Movie movie3 = (Movie) itemsList.get(iIntValue15);
                    composer9.startReplaceGroup(-331741775);
                    // The clip shape is the medium shape read from the theme's composition local,
                    // so the card follows the current theme.
                    Modifier3 dualSlotsV2 = Clips.clip(modifierEmpty, ((Shapes) composer9.consume(ShapeLocals.LOCAL_SHAPES)).getMedium());
                    boolean zF8 = composer9.changed(function15) | composer9.changed(movie3);
                    Object objL8 = composer9.rememberedValue();
                    if (zF8 || objL8 == localsEmptyOrThrow) {
                        objL8 = new ItemClickLambda(function15, movie3, 4);
                        composer9.updateRememberedValue(objL8);
                    }
                    // This clickable overload takes the composer, as in cases 2, 3, 5 and 6. Cases
                    // 0, 4 and the default branch use the overload with extra flag arguments
                    // instead.
                    Modifier3 clickableModifier = ClickModifiers.clickable(dualSlotsV2, (Function0) objL8, composer9);
                    LayoutPolicy layoutPolicy2 = ColumnPolicies.columnPolicy(AdUtils.columnArrangement, AlignmentConstants.START, composer9, 0);
                    int iHashCode2 = Long.hashCode(composer9.compoundKeyHash);
                    CompositionLocals2 compositionLocals2L2 = composer9.currentLocals();
                    Modifier3 modifierM2 = ModifierChain.materialize(composer9, clickableModifier);
                    UiNode.Companion.getClass();
                    ComposeCallback composeCallback2 = ComposeNodeFactories.CONSTRUCTOR;
                    composer9.startReusableNode();
                    if (composer9.inserting) {
                        composer9.createNode(composeCallback2);
                    } else {
                        composer9.useNode();
                    }
                    Asserts.set(composer9, layoutPolicy2, ComposeNodeFactories.SET_POLICY);
                    Asserts.set(composer9, compositionLocals2L2, ComposeNodeFactories.SET_LOCALS);
                    Asserts.set(composer9, iHashCode2, ComposeNodeFactories.SET_KEY_HASH);
                    Asserts.apply(composer9, ComposeNodeFactories.UPDATE_NODE);
                    Asserts.set(composer9, modifierM2, ComposeNodeFactories.SET_MODIFIER);
                    // The card is emitted inside the column node opened above, which the following
                    // endGroup(true) closes.
                    UiComponentsKt.MovieCardWithTitle(movie3.poster.url, LabelList.of(movie3.badge), movie3.title, null, null, composer9, 0, 24);
                    composer9.endGroup(true);
                    composer9.endGroup(false);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any caseIndex outside 0 to 7, including negative values, renders this movie list
                // entry.
                Function1 function16 = this.onClick;
                SlotItem dualSlot8 = (SlotItem) obj;
                int iIntValue17 = ((Number) obj2).intValue();
                Composer composer10 = (Composer) obj3;
                int iIntValue18 = ((Number) obj4).intValue();
                if ((iIntValue18 & 6) == 0) {
                    iIntValue18 |= composer10.changed(dualSlot8) ? 4 : 2;
                }
                if ((iIntValue18 & 48) == 0) {
                    iIntValue18 |= composer10.changedInt(iIntValue17) ? 32 : 16;
                }
                if (composer10.shouldExecute(iIntValue18 & 1, (iIntValue18 & 147) != 146)) {
                    Movie movie4 = (Movie) itemsList.get(iIntValue17);
                    composer10.startReplaceGroup(804567563);
                    List list = movie4.tags;
                    // The boxed movie id goes into the inputs array of rememberSaved, together
                    // with a list saver. The initializer lambda wraps the tags list and is rebuilt
                    // only when the tags list instance changes.
                    Object jsonUtils = MovieId.box(movie4.getId());
                    StateSaver appScope = ContentLambda2NamesKt.getListSaver(Savers.INSTANCE);
                    boolean zH = composer10.changedInstance(list);
                    Object objL9 = composer10.rememberedValue();
                    if (zH || objL9 == localsEmptyOrThrow) {
                        objL9 = new ListCopyLambda(list, 2);
                        composer10.updateRememberedValue(objL9);
                    }
                    // The list returned here, not movie4.tags directly, is what MovieListItem
                    // displays.
                    List list2 = (List) StateSavers.rememberSaved(new Object[]{jsonUtils}, appScope, (Function0) objL9, composer10, 0);
                    String str14 = movie4.poster.url;
                    LabelList sdkUtilsLabelQ6 = LabelList.of(movie4.badge);
                    String str15 = movie4.title;
                    String str16 = movie4.subtitle;
                    boolean zF9 = composer10.changed(function16) | composer10.changed(movie4);
                    // Remembered values are read in call order within the group, so this lambda's
                    // slot follows the ones used above. Reordering these calls would mismatch
                    // stored values on recomposition.
                    Object objL10 = composer10.rememberedValue();
                    if (zF9 || objL10 == localsEmptyOrThrow) {
                        objL10 = new ItemClickLambda(function16, movie4, 5);
                        composer10.updateRememberedValue(objL10);
                    }
                    // Full width and clickable with the remembered lambda. MovieListItem receives
                    // the saved tag list rather than the raw tags.
                    UiComponentsKt.MovieListItem(str14, sdkUtilsLabelQ6, str15, str16, list2, SizeModifiers.fillMaxWidth(ClickModifiers.clickable(modifierEmpty, false, null, (Function0) objL10, 15), 1.0f), composer10, 0);
                    composer10.endGroup(false);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
