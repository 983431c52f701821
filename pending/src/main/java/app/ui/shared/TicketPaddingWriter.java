package app.ui.shared;

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;

/**
 * One-argument callback chosen by kind. target must be g0.x2_2 for kind 0 and
 * CreateTicketViewModel for every other kind.
 */
public final class TicketPaddingWriter implements ve0.l_2 {
    // Selects which of the merged lambdas runs.
    public final int kind;
    public final Object target;

    public TicketPaddingWriter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:

                g0.x2_2 paddingValues = (g0.x2_2) this.target;
                y2.t2_2 inspector = (y2.t2_2) obj;

                // Records the whole padding object under "paddingValues" and returns je0.h0_2.a.
                inspector.a.b(paddingValues, "paddingValues");
                return je0.h0_2.a;
            default:
                CreateTicketViewModel createTicketViewModel = (CreateTicketViewModel) this.target;
                CreateTicketViewModel.CreateTicketFormUiState.Content content = (CreateTicketViewModel.CreateTicketFormUiState.Content) obj;

                // Any other kind returns CreateTicketViewModel.h applied to the stored view model
                // and the form content.
                return CreateTicketViewModel.h(createTicketViewModel, content);
        }
    }
}
