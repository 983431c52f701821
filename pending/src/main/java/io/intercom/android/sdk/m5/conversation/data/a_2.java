/*
 * Forwards to a static helper using two stored objects. With a of 0 it passes b and c to
 * ConversationRepository.a as repository and coroutine scope. With any other value it passes them
 * to ArticleRowComponentKt.a as an l_2 and an article row.
 */
package io.intercom.android.sdk.m5.conversation.data;

import kotlinx.coroutines.CoroutineScope;

import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt;

import kotlin.jvm.functions.Function0;

import ve0.l_2;

public final class a_2 implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;

    public a_2(int kind, Object first, Object second) {
        a = kind;
        b = first;
        c = second;
    }

    // Runs one of two merged lambdas, chosen by the kind passed to the constructor.
    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                // The helper's result is returned unchanged. If b or c has the wrong type for the
                // chosen branch, the cast throws ClassCastException.
                return ConversationRepository.a((ConversationRepository) b, (CoroutineScope) c);
            default:
                return ArticleRowComponentKt.a((l_2) b, (CollectionDetailsRow.ArticleRow) c);
        }
    }
}
