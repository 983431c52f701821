package app.ui.shared;

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

/**
 * One-argument callback chosen by kind. target must be PaddingValues for kind 0 and
 * CreateTicketViewModel for every other kind.
 */
public final class TicketPaddingWriter implements kotlin.jvm.functions.Function1 {
    // Selects which of the merged lambdas runs.
    public final int kind;
    public final Object target;

    public TicketPaddingWriter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:

                androidx.compose.foundation.layout.PaddingValues paddingValues = (androidx.compose.foundation.layout.PaddingValues) this.target;
                androidx.compose.ui.platform.InspectorInfo inspector = (androidx.compose.ui.platform.InspectorInfo) obj;

                // Records the whole padding object under "paddingValues" and returns kotlin.Unit.INSTANCE.
                inspector.getProperties().set("paddingValues", paddingValues);
                return kotlin.Unit.INSTANCE;
            default:
                CreateTicketViewModel createTicketViewModel = (CreateTicketViewModel) this.target;
                CreateTicketViewModel.CreateTicketFormUiState.Content content = (CreateTicketViewModel.CreateTicketFormUiState.Content) obj;

                // Any other kind returns CreateTicketViewModel.h applied to the stored view model
                // and the form content.
                return CreateTicketViewModel.h(createTicketViewModel, content);
        }
    }
}
