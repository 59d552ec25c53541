/*
 * Dispatches one of twenty actions from a single Function0, picking the branch by caseIndex and
 * casting the three stored arguments to the types that branch expects. Case 0 records worker
 * progress inside database transactions. The other cases update Compose state, call navigator
 * methods, copy a link to the clipboard or launch coroutines on a given scope. Callers must pass
 * the arguments in the order the chosen case casts them, or the cast throws ClassCastException
 * when invoke runs.
 */
package app.work;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import androidx.compose.ui.platform.AndroidClipboardManager;
import androidx.compose.ui.platform.ClipboardManager;
import app.actions.SuspendActionContinuation;

import app.feed.AppNavigator;
import app.feed.AvatarCoroutine;
import app.feed.CommonUtils;
import app.feed.DialogStates;
import app.feed.FeedContent;
import app.feed.HapticFeedback;
import app.feed.ItemsResult;
import app.feed.PrefsSyncJob;
import app.feed.SettingsScreensKt;
import app.feed.SortFilter;
import app.feed.SyncResult;
import app.feed.Topic;

import app.news.Article;
import app.news.ImageInfo;
import app.news.Note;
import app.news.Story;

import app.news.ui.CoroutineLauncher;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.collections.SetsKt;

import kotlin.Pair;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.room.EntityInsertionAdapter;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao;
import androidx.work.impl.model.WorkSpec;

import androidx.compose.ui.hapticfeedback.PlatformHapticFeedback;

import kotlin.text.StringsKt;

import scroll.ViewModelScope;


import androidx.compose.ui.text.AnnotatedString;

import kotlin.collections.CollectionsKt;

import androidx.work.Logger;
import androidx.work.Data;
import androidx.work.WorkInfo;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class DispatchingRunnable implements Function0 {
   /**
    * Selects the branch in invoke: 0 to 18 each pick their own case, and any other value runs the
    * default branch.
    */
   public final int caseIndex;
   /**
    * Untyped on purpose: each case casts these to its own types, so the same slot holds different
    * kinds of object from case to case.
    */
   public final Object arg1;
   public final Object arg2;
   public final Object arg3;

   /**
    * caseIndex comes last in the parameter list, after the three arguments, even though it is
    * stored first.
    */
   public DispatchingRunnable(Object arg1, Object arg2, Object arg3, int caseIndex) {
      this.caseIndex = caseIndex;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
   }

   @Override
   public final Object invoke() {
      switch (this.caseIndex) {
         case 0: {
            WorkProgressUpdater updater = (WorkProgressUpdater)this.arg1;
            UUID id = (UUID)this.arg2;
            Data data = (Data)this.arg3;
            // Throws NullPointerException for a null updater before anything is logged or the
            // database is touched.
            updater.getClass();
            String workSpecId = id.toString();
            Logger logger = Logger.get();
            String tag = WorkProgressUpdater.TAG;
            StringBuilder message = new StringBuilder();
            message.append("Updating progress for ");
            message.append(id);
            message.append(" (");
            message.append(data);
            message.append(")");
            logger.debug(tag, message.toString());
            WorkDatabase database = updater.workDatabase;
            // The outer transaction is ended in the catch block's finally on failure, or after the
            // try block on success, so it is never left open.
            database.beginTransaction();

            try {
               WorkSpec workSpec = database.workSpecDao().getWorkSpec(workSpecId);
               // With no spec for this id, progress has nothing to attach to; the exception goes
               // to the catch below, which logs it, ends the transaction and rethrows.
               if (workSpec == null) {
                  throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
               }

               // Only running work stores progress; any other state just logs a warning, and the
               // outer transaction still commits.
               if (workSpec.state == WorkInfo.State.RUNNING) {
                  WorkProgress progress = new WorkProgress(workSpecId, data);
                  WorkProgressDao progressDao = database.workProgressDao();
                  WorkDatabase progressDatabase = (WorkDatabase_Impl)database;
                  // progressDatabase is the same object as database, so this inner transaction
                  // around the insert nests inside the outer one.
                  progressDatabase.assertNotSuspendingTransaction();
                  progressDatabase.beginTransaction();

                  try {
                     progressDao.insert(progress);
                     progressDatabase.setTransactionSuccessful();
                  } finally {
                     progressDatabase.endTransaction();
                  }
               } else {
                  Logger.get().warning(tag, "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.");
               }

               database.setTransactionSuccessful();
            } catch (Throwable e) {
               try {
                  Logger.get().error(tag, "Error updating Worker progress", e);
                  throw e;
               } finally {
                  database.endTransaction();
               }
            }

            database.endTransaction();
            // Returns null here, whereas most other cases return Unit.INSTANCE.
            return null;
         }
         case 1: {
            CoroutineScope scope = (CoroutineScope)this.arg1;
            AppNavigator navigator = (AppNavigator)this.arg2;
            MutableState state = (MutableState)this.arg3;
            // launch returns as soon as the coroutine is scheduled, so invoke does not wait for
            // AvatarCoroutine to finish.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AvatarCoroutine(navigator, state, null, 0));
            return Unit.INSTANCE;
         }
         case 2: {
            AppNavigator navigator = (AppNavigator)this.arg1;
            MutableState checkedState = (MutableState)this.arg2;
            MutableState codeState = (MutableState)this.arg3;
            // Order matters: checkedState is reset through setChecked and codeState cleared before
            // the prompt is shown, and checkedState is set to true only as the last step.
            SettingsScreensKt.setChecked(checkedState, false);
            codeState.setValue((Object)null);
            navigator.showMessage("Enter a code to get new recovery codes.");
            checkedState.setValue(true);
            return Unit.INSTANCE;
         }
         case 3: {
            AppNavigator navigator = (AppNavigator)this.arg1;
            String url = (String)this.arg2;
            Function0 callback = (Function0)this.arg3;
            navigator.openInBrowser(url);
            // The callback runs only after openInBrowser returns; if that call throws, the
            // callback is skipped.
            callback.invoke();
            return Unit.INSTANCE;
         }
         case 4: {
            HapticFeedback haptics = (HapticFeedback)this.arg1;
            Article article = (Article)this.arg2;
            MutableState selectedStory = (MutableState)this.arg3;
            // Acts only when no story is selected yet, so a repeat invoke while a selection stands
            // neither ticks nor changes it.
            if ((Story)selectedStory.getValue() == null) {
               haptics.performTick();
               selectedStory.setValue(article.getStory());
            }

            return Unit.INSTANCE;
         }
         case 5: {
            AppNavigator navigator = (AppNavigator)this.arg1;
            ImageInfo image = (ImageInfo)this.arg2;
            String caption = (String)this.arg3;
            String imageUrl;
            String imageCaption;
            // Prefers the wide image: if getWide() is empty or whitespace, for example "  ", the
            // card URL is used instead; the caption is the same in both branches.
            if (!StringsKt.isBlank(image.getWide())) {
               imageUrl = image.getWide();
               imageCaption = caption;
            } else {
               imageUrl = image.getCard();
               imageCaption = caption;
            }

            List items = CollectionsKt.listOf(new Pair(imageUrl, imageCaption));
            // Wraps the single (url, caption) pair as a one-item result whose first field is 0.
            ItemsResult result = new ItemsResult(0, items);
            navigator.selectedItem.setValue(result);
            return Unit.INSTANCE;
         }
         case 6: {
            AppNavigator navigator = (AppNavigator)this.arg1;
            Article article = (Article)this.arg2;
            MutableState openState = (MutableState)this.arg3;
            // The dialog is closed before the story id is passed on with the "changes/" prefix.
            DialogStates.INSTANCE.setOpen(openState, false);
            CommonUtils.notifyCallbackWithId(article.getStory().getId(), navigator, "changes/");
            return Unit.INSTANCE;
         }
         case 7: {
            Article article = (Article)this.arg1;
            MutableState openState = (MutableState)this.arg2;
            MutableState selectedStory = (MutableState)this.arg3;
            // Closes the dialog, then makes the article's story the selected one, overwriting any
            // earlier selection.
            DialogStates.INSTANCE.setOpen(openState, false);
            selectedStory.setValue(article.getStory());
            return Unit.INSTANCE;
         }
         case 8: {
            ViewModelScope scope = (ViewModelScope)this.arg1;
            MutableFloatState first = (MutableFloatState)this.arg2;
            MutableFloatState second = (MutableFloatState)this.arg3;
            // Returns a Float, not Unit: with first = 100, position = 20 and second = 30 the
            // result is 72 + 20 - 30 = 62.
            return first.getFloatValue() * 0.72F + scope.position.getFloatValue() - second.getFloatValue();
         }
         case 9: {
            androidx.compose.ui.hapticfeedback.HapticFeedback player = (androidx.compose.ui.hapticfeedback.HapticFeedback)this.arg1;
            AppNavigator navigator = (AppNavigator)this.arg2;
            Story story = (Story)this.arg3;
            q1.ComposeHapticsKt.a((PlatformHapticFeedback)player, 0);
            // Runs after the haptic call; the player must be a PlatformHapticFeedback or the cast
            // above throws.
            navigator.pendingSignIn.setValue(story);
            return Unit.INSTANCE;
         }
         case 10: {
            String topic = (String)this.arg1;
            MutableState selectedTopic = (MutableState)this.arg2;
            MutableState filters = (MutableState)this.arg3;
            // Selecting a topic also drops "topic" from the filter set.
            selectedTopic.setValue(topic);
            Set currentFilters = (Set)filters.getValue();
            // minus builds a new set: {"topic", "date"} becomes {"date"}, and a set without
            // "topic" comes back with the same elements.
            filters.setValue(SetsKt.minus(currentFilters, "topic"));
            return Unit.INSTANCE;
         }
         case 11: {
            Function1 onChange = (Function1)this.arg1;
            SortFilter filter = (SortFilter)this.arg2;
            SyncResult defaults = (SyncResult)this.arg3;
            String currentSortOrder = filter.sortOrder;
            String sortOrder;
            // Blank fields fall back to defaults: sortOrder "" with defaults.sortOrder "top" gives
            // "top", while a non-blank value is kept.
            if (!StringsKt.isBlank(currentSortOrder)) {
               sortOrder = filter.sortOrder;
            } else {
               sortOrder = defaults.sortOrder;
            }

            String timeRange;
            if (!StringsKt.isBlank(filter.timeRange)) {
               timeRange = filter.timeRange;
            } else {
               timeRange = defaults.timeRange;
            }

            // limit is copied and hasMore is inverted, so true becomes false and false becomes
            // true.
            SortFilter updated = new SortFilter(filter.limit, sortOrder, timeRange, filter.hasMore ^ true);
            onChange.invoke(updated);
            return Unit.INSTANCE;
         }
         case 12: {
            FocusRequester handler = (FocusRequester)this.arg1;
            MutableState inputState = (MutableState)this.arg2;
            MutableState flagState = (MutableState)this.arg3;
            // The input is replaced and the flag set before focus is requested, so both changes
            // hold even if focusing fails.
            inputState.setValue(p2.ComposeTextInputKt.y_2(6, 0L, ""));
            flagState.setValue(true);

            // Any Exception from requestFocus is caught, and invoke returns Unit either way.
            try {
               handler.requestFocus();
               return Unit.INSTANCE;
            } catch (Exception e) {
               return Unit.INSTANCE;
            }
         }
         case 13: {
            Function1 onChange = (Function1)this.arg1;
            SortFilter filter = (SortFilter)this.arg2;
            MutableState pendingState = (MutableState)this.arg3;
            // pendingState is cleared first, then onChange gets a new SortFilter with the same
            // four field values as filter.
            pendingState.setValue((Object)null);
            String sortOrder = filter.sortOrder;
            String timeRange = filter.timeRange;
            int limit = filter.limit;
            boolean hasMore = filter.hasMore;
            SortFilter updated = new SortFilter(limit, sortOrder, timeRange, hasMore);
            onChange.invoke(updated);
            return Unit.INSTANCE;
         }
         case 14: {
            Function0 onClick = (Function0)this.arg1;
            AppNavigator navigator = (AppNavigator)this.arg2;
            Note note = (Note)this.arg3;
            // A supplied onClick takes precedence; the note id is passed to the navigator with
            // "note/" only when onClick is null.
            if (onClick != null) {
               onClick.invoke();
               return Unit.INSTANCE;
            }

            CommonUtils.notifyCallbackWithId(note.getId(), navigator, "note/");
            return Unit.INSTANCE;
         }
         case 15: {
            CoroutineScope scope = (CoroutineScope)this.arg1;
            AppNavigator navigator = (AppNavigator)this.arg2;
            MutableIntState counter = (MutableIntState)this.arg3;
            // Runs the continuation with selector 26 on the scope and returns without waiting for
            // it.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendActionContinuation(navigator, counter, null, 26));
            return Unit.INSTANCE;
         }
         case 16: {
            CoroutineScope scope = (CoroutineScope)this.arg1;
            Story story = (Story)this.arg2;
            AppNavigator navigator = (AppNavigator)this.arg3;
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PrefsSyncJob(story, navigator, null));
            return Unit.INSTANCE;
         }
         case 17: {
            ClipboardManager clipboard = (ClipboardManager)this.arg1;
            Story story = (Story)this.arg2;
            AppNavigator navigator = (AppNavigator)this.arg3;
            // Both span lists are empty, so only the story URL as plain text goes to the
            // clipboard, which must be an AndroidClipboardManager.
            AnnotatedString text = new AnnotatedString(story.getUrl(), java.util.Collections.emptyList(), java.util.Collections.emptyList());
            ((AndroidClipboardManager)clipboard).setText(text);
            navigator.showMessage("Link copied");
            return Unit.INSTANCE;
         }
         case 18:
            ((Function2)this.arg1).invoke((String)this.arg2, (String)this.arg3);
            return Unit.INSTANCE;
         default: {
            CoroutineScope scope = (CoroutineScope)this.arg1;
            Topic topic = (Topic)this.arg2;
            AppNavigator navigator = (AppNavigator)this.arg3;
            // Reached by every caseIndex outside 0 to 18; launches the continuation with selector
            // 28 for this topic.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendActionContinuation(topic, navigator, null, 28));
            return Unit.INSTANCE;
         }
      }
   }
}
