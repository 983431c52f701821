/*
 * Runs one of two zero-argument actions chosen by kind, and returns Unit either way. Kind 0 passes
 * the stored UserActiveOrder to the stored ReportCallbacks' onOrderClick. Any other kind reads a
 * node list from the value held in a MutableState and prints a warning when that list is empty.
 * Otherwise it walks each node's own chain and then its descendant chains, calling o0_2.b on each
 * m0_2 it reaches until one returns true. The l3_2 target's b() is called afterwards, whatever the
 * outcome.
 */
package app.billing.report;

import androidx.compose.runtime.MutableState;

import app.billing.report2.ReportCallbacks;

import c2.d0_2;
import c2.m0_2;
import c2.o0_2;

import com.alvora.tbapp.features.billing.models.UserActiveOrder;

import kotlin.Unit;

import x2.k;

import platformview.l3_2;

public final class ActionLambda implements ve0.a_2 {
    /**
     * Selects the branch in invoke: 0 for the order click, any other value for the node search.
     */
    public final int kind;
    /**
     * Either a ReportCallbacks (kind 0) or an l3_2 controller; in the second branch it may be
     * null, because invoke checks it before use.
     */
    public final Object target;
    /**
     * Either the clicked UserActiveOrder or a MutableState whose value is a d0_2.
     */
    public final Object argument;

    public ActionLambda(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ReportCallbacks) target).onOrderClick((UserActiveOrder) argument);
                return Unit.INSTANCE;
            default:
                {
                    l3_2 controller = (l3_2) target;
                    // Field a of the state's current value is a list: its c is the element count
                    // and its a is the backing array, as the next lines use them. The state is
                    // read once here, so changes made during the search are not seen.
                    k1.c_2 requesterNodes = ((d0_2) ((MutableState) argument).getValue()).a;
                    int size = requesterNodes.c;
                    // With zero entries the search is skipped entirely, but the controller call at
                    // the end still runs.
                    if (size == 0) {
                        System.out.println((Object) "FocusRelatedWarning: \n   FocusRequester is not initialized. Here are some possible fixes:\n\n   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n   2. Did you forget to add a Modifier.focusRequester() ?\n   3. Are you attempting to request focus during composition? Focus requests should be made in\n   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
                    } else {
                        // Only indices below size are read, so unused trailing slots of the
                        // backing array are ignored.
                        Object[] content = requesterNodes.a;
                        // For each requester node, try its own focus targets first, then those among its children;
                        // stop at the first one that takes focus.
                        search: for (int i = 0; i < size; i++) {
                            x2.j_2 requesterNode = (c2.h0_2) content[i];
                            // The walk starts from the requester's own node. pending is a stack
                            // created only when a node yields more than one delegate.
                            x1.j_2.c_2 node = requesterNode.j();
                            k1.c_2 pending = null;
                            while (node != null) {
                                // An m0_2 node is tried directly, and o0_2.b returning true ends
                                // the search over all requesters at once through the labelled
                                // break.
                                if (node instanceof m0_2) {
                                    if (o0_2.b((m0_2) node)) {
                                        break search;
                                    }
                                } else if ((node.c & 0x400) != 0 && node instanceof x2.m_2) {
                                    x1.j_2.c_2 delegate = ((x2.m_2) node).A;
                                    int count = 0;
                                    for (; delegate != null; delegate = delegate.f) {
                                        if ((delegate.c & 0x400) != 0) {
                                            // The first matching delegate replaces node outright.
                                            // A second match moves the first one onto pending and
                                            // clears node, and every later match is pushed as
                                            // well. For example, delegates P (bit), Q (no bit) and
                                            // R (bit) leave pending holding P then R, with node
                                            // null.
                                            if (++count == 1) {
                                                node = delegate;
                                            } else {
                                                if (pending == null) {
                                                    pending = new k1.c_2<>(new x1.j_2.c_2[16]);
                                                }
                                                if (node != null) {
                                                    pending.e(node);
                                                    node = null;
                                                }
                                                pending.e(delegate);
                                            }
                                        }
                                    }
                                    // With exactly one match no stack is needed, so the loop
                                    // continues straight into that delegate.
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // Reached after an m0_2 that returned false, a node without the
                                // bit, or a delegate scan with zero or several matches. The next
                                // node comes from k.b on pending, which may still be null at this
                                // point.
                                node = k.b(pending);
                            }
                            if (!requesterNode.j().y_3) {
                                u2.a_2.b("visitChildren called on an unattached node");
                            }
                            // A fresh stack of capacity 16 drives the descendant walk. It is
                            // seeded with the requester node's f link when present, and otherwise
                            // through k.a with that node.
                            k1.c_2 branches = new k1.c_2<>(new x1.j_2.c_2[16]);
                            x1.j_2.c_2 child = requesterNode.j().f;
                            if (child == null) {
                                k.a(branches, requesterNode.j());
                            } else {
                                branches.e(child);
                            }
                            while (true) {
                                int remaining = branches.c;
                                if (remaining == 0) {
                                    break;
                                }
                                // Taking the element count minus one pops from the end, so the
                                // most recently pushed branch is visited first.
                                remaining--;
                                x1.j_2.c_2 branch = (x1.j_2.c_2) branches.n(remaining);
                                // Field d of a branch is checked for bit 0x400 before its chain is
                                // looked at. Without the bit, the branch is handed to k.a with the
                                // stack and the loop pops again.
                                if ((branch.d & 0x400) == 0) {
                                    k.a(branches, branch);
                                    continue;
                                }
                                // Walks the f chain to the first entry whose own c carries the
                                // bit. Only that entry is processed, and the break after the inner
                                // loop leaves the chain once that entry and its delegates are
                                // done.
                                for (; branch != null; branch = branch.f) {
                                    if ((branch.c & 0x400) != 0) {
                                        // Applies the same delegate unwrapping as for the
                                        // requester's own chain, using delegates as a stack local
                                        // to this chain and created only when needed.
                                        k1.c_2 delegates = null;
                                        while (branch != null) {
                                            if (branch instanceof m0_2) {
                                                if (o0_2.b((m0_2) branch)) {
                                                    break search;
                                                }
                                            } else if ((branch.c & 0x400) != 0 && branch instanceof x2.m_2) {
                                                x1.j_2.c_2 delegate = ((x2.m_2) branch).A;
                                                int count = 0;
                                                for (; delegate != null; delegate = delegate.f) {
                                                    if ((delegate.c & 0x400) != 0) {
                                                        if (++count == 1) {
                                                            branch = delegate;
                                                        } else {
                                                            if (delegates == null) {
                                                                delegates = new k1.c_2<>(new x1.j_2.c_2[16]);
                                                            }
                                                            if (branch != null) {
                                                                delegates.e(branch);
                                                                branch = null;
                                                            }
                                                            delegates.e(delegate);
                                                        }
                                                    }
                                                }
                                                if (count == 1) {
                                                    continue;
                                                }
                                            }
                                            branch = k.b(delegates);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Runs after the warning, after a successful break out of the search, and
                    // after a search that finds nothing. A null controller only skips this call.
                    if (controller != null) {
                        controller.b();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
