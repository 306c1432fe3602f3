/*
 * Declares one suspending call that returns the MoreContentItem list wrapped in a Result.
 */
package domain.repository;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Result;

import app.settings.MoreContentItem;

public interface ExtensionRepository {
    Object getMoreContentItems(Continuation<? super Result<? extends List<? extends MoreContentItem>>> continuation);
}
