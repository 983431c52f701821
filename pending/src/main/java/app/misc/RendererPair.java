/*
 * Manages a primary and an optional secondary renderer that share one renderer index, tracking
 * through renderState which of them is in use and through two flags whether each needs a reset.
 * Period holders supply the sample stream at rendererIndex, and the methods compare it with each
 * renderer's w() to find the renderer reading it or to decide whether it can move on.
 * prepareRenderer returns 1, 3 or 0 depending on the case. disableRenderer clears the ReleaseState
 * slots when it disables the renderer they track, and resetRenderer acts only while the matching
 * flag is set.
 */
package app.misc;

import androidx.media3.exoplayer.k;

import app.chunk.ChunkRenderer;
import app.custom.CustomRenderer;
import app.map.listeners.SampleStream;
import app.trackselection.TrackSelection;
import app.trackselection.TrackSelectionResult;
import app.util.Assertions;

public final class RendererPair {

    /**
     * Both flags are set elsewhere; resetRenderer resets the matching renderer only while its flag
     * is true, then clears it.
     */
    public boolean secondaryNeedsReset;
    public boolean primaryNeedsReset;
    public final k primaryRenderer;
    /**
     * Starts at 0; values 2 and 4 mark the primary as the one in use and 3 the secondary, as
     * isCurrentlyEnabled, isAppliedToIndex and prepareRenderer read it.
     */
    public int renderState;
    /**
     * Can be null; methods either null-check it or call getClass(), which throws
     * NullPointerException when it is null.
     */
    public final k secondaryRenderer;
    /**
     * Index into each PeriodHolder's sampleStreams and into the track selection result.
     */
    public final int rendererIndex;


    public RendererPair(k primary, k secondary, int index) {
        this.primaryRenderer = primary;
        this.rendererIndex = index;
        this.secondaryRenderer = secondary;
        this.renderState = 0;
        this.primaryNeedsReset = false;
        this.secondaryNeedsReset = false;
    }


    /**
     * A renderer counts as active when getState() is anything but 0.
     */
    public static boolean isActive(k renderer) {
        return renderer.getState() != 0;
    }

    /**
     * Calls i() on the renderer, then for a ChunkRenderer checks its chunkSource and stores j in
     * pendingPositionUs.
     */
    public static void applyStartPosition(k renderer, long j) {
        renderer.i();
        if (renderer instanceof ChunkRenderer) {
            ChunkRenderer chunkRenderer = (ChunkRenderer) renderer;
            Assertions.checkState(chunkRenderer.chunkSource);
            chunkRenderer.pendingPositionUs = j;
        }
    }

    public final void disableRenderer(k renderer, ReleaseState state) {
        // The renderer must be one of this pair's two.
        Assertions.checkState(primaryRenderer == renderer || secondaryRenderer == renderer);
        // Inactive renderers are left untouched, and so is the ReleaseState.
        if (!isActive(renderer)) {
            return;
        }
        // When this is the renderer ReleaseState tracks, its stream and renderer slots are cleared
        // and disabled is set before the shutdown calls.
        if (renderer == state.activeRenderer) {
            state.activeStream = null;
            state.activeRenderer = null;
            state.disabled = true;
        }
        // stop() runs only from state 2; a() runs for any active state.
        if (renderer.getState() == 2) {
            renderer.stop();
        }
        renderer.a();
    }

    public final int countActiveRenderers() {
        // Yields 0 to 2; the secondary counts only when present and active.
        return (isActive(primaryRenderer) ? 1 : 0) + ((secondaryRenderer == null || !isActive(secondaryRenderer)) ? 0 : 1);
    }

    /**
     * Returns the renderer whose w() is the holder's stream at rendererIndex, checking the primary
     * first; null when the holder or that stream is null or neither renderer matches.
     */
    public final k findRendererForStream(PeriodHolder periodHolder) {
        k rendererx = null;
        if (periodHolder != null) {
            SampleStream[] sampleStreamsArr = periodHolder.sampleStreams;
            if (sampleStreamsArr[rendererIndex] != null) {
                if (primaryRenderer.w() == sampleStreamsArr[rendererIndex]) {
                    return primaryRenderer;
                }
                if (secondaryRenderer != null && secondaryRenderer.w() == sampleStreamsArr[rendererIndex]) {
                    rendererx = secondaryRenderer;
                }
            }
        }
        return rendererx;
    }

    public final boolean canReplaceStream(PeriodHolder holder, k renderer) {
        // A null renderer, or one whose w() is null, always yields true.
        if (renderer != null) {
            SampleStream sampleStream = holder.sampleStreams[rendererIndex];
            if (renderer.w() != null) {
                // True when the renderer still reads this holder's stream and either that stream
                // is null, f() holds, or this period is final with a prepared next period and the
                // renderer is a ChunkRenderer, a CustomRenderer, or has x() at or past the next
                // period's renderer offset.
                if (renderer.w() == sampleStream && (sampleStream == null || renderer.f() || (holder.info.isFinal && holder.next != null && holder.next.prepared && ((renderer instanceof ChunkRenderer) || (renderer instanceof CustomRenderer) || renderer.x() >= holder.next.getRendererOffset())))) {
                    return true;
                }
                // Otherwise the renderer must already read the next period's stream
                PeriodHolder next = holder.next;
                return next != null && next.sampleStreams[rendererIndex] == renderer.w();
            }
        }
        return true;
    }

    /**
     * States 2, 3 and 4 count as rendering; 0 and any other value do not.
     */
    public final boolean isRenderingState() {
        return renderState == 2 || renderState == 4 || renderState == 3;
    }

    /**
     * States 0, 2 and 4 check the primary; any other value checks the secondary, which must then
     * be non-null.
     */
    public final boolean isCurrentlyEnabled() {
        if (renderState == 0 || renderState == 2 || renderState == 4) {
            return isActive(primaryRenderer);
        }
        secondaryRenderer.getClass();
        return secondaryRenderer.getState() != 0;
    }

    public final boolean isAppliedToIndex(int rendererIndex) {
        // Example: with renderState 3 and this.rendererIndex 1, index 2 gives true and index 1
        // gives false; with 2 or 4 only index 1 gives true.
        return ((renderState == 2 || renderState == 4) && rendererIndex == this.rendererIndex) || (renderState == 3 && rendererIndex != this.rendererIndex);
    }

    /**
     * A request for a renderer whose flag is false does nothing.
     */
    public final void resetRenderer(boolean isPrimary) {
        if (isPrimary) {
            if (primaryNeedsReset) {
                primaryRenderer.reset();
                primaryNeedsReset = false;
                return;
            }
            return;
        }
        if (secondaryNeedsReset) {
            secondaryRenderer.getClass();
            secondaryRenderer.reset();
            secondaryNeedsReset = false;
        }
    }

    public final int prepareRenderer(k renderer, PeriodHolder periodHolder, TrackSelectionResult trackSelectionResult, ReleaseState releaseState) {
        boolean streamChanged;
        boolean z;
        // Returns 1 with no action for a null or state-0 renderer, or for the renderer that
        // renderState marks as in use.
        if (renderer == null || renderer.getState() == 0) {
            return 1;
        }
        if (renderer == primaryRenderer && (renderState == 2 || renderState == 4)) {
            return 1;
        }
        if (renderer == secondaryRenderer && renderState == 3) {
            return 1;
        }
        // streamChanged is true when the renderer's w() differs from the holder's stream at
        // rendererIndex.
        if (renderer.w() != periodHolder.sampleStreams[rendererIndex]) {
            streamChanged = true;
        } else {
            streamChanged = false;
        }
        boolean isRendererEnabled = trackSelectionResult.isRendererEnabled(rendererIndex);
        // An enabled track that keeps the same stream needs nothing more.
        if (isRendererEnabled && !streamChanged) {
            return 1;
        }
        // When n() is false, the selection's formats (none if there is no selection) are copied
        // into an array and passed to p() with the holder's stream, offsets and start position,
        // giving 3; that stream must be non-null.
        if (!renderer.n()) {
            TrackSelection trackSelection2 = trackSelectionResult.selections[rendererIndex];
            int length = trackSelection2 != null ? trackSelection2.length() : 0;
            androidx.media3.common.a_2[] formatArr = new androidx.media3.common.a_2[length];
            for (int i = 0; i < length; i++) {
                formatArr[i] = trackSelection2.getFormat(i);
            }
            SampleStream sampleStream2 = periodHolder.sampleStreams[rendererIndex];
            sampleStream2.getClass();
            renderer.p(formatArr, sampleStream2, periodHolder.getRendererOffset(), periodHolder.rendererPositionOffset, periodHolder.info.startPositionUs);
            return 3;
        }
        // When n() is true but d() is false the result is 0.
        if (!renderer.d()) {
            return 0;
        }
        // Otherwise the renderer is disabled and, if its track is off or the pair is in a
        // rendering state, a reset of the matching primary or secondary is attempted before
        // returning 1.
        disableRenderer(renderer, releaseState);
        if (!isRendererEnabled || isRenderingState()) {
            if (renderer == primaryRenderer) {
                z = true;
            } else {
                z = false;
            }
            resetRenderer(z);
        }
        return 1;
    }

    public final void resetUnusedRenderers() {
        // A null secondary is skipped; each reset still depends on its needs-reset flag.
        if (!isActive(primaryRenderer)) {
            resetRenderer(true);
        }
        if (secondaryRenderer != null) {
            if (secondaryRenderer.getState() != 0) {
                return;
            }
            resetRenderer(false);
        }
    }

    public final void startRenderer() {
        // Starts the primary if it is in state 1 and renderState is not 4; only when that does not
        // apply, starts a present secondary in state 1 unless renderState is 3.
        if (primaryRenderer.getState() == 1 && renderState != 4) {
            primaryRenderer.start();
        } else {
            if (secondaryRenderer == null || secondaryRenderer.getState() != 1 || renderState == 3) {
                return;
            }
            secondaryRenderer.start();
        }
    }
}
