/*
 * Subclass of BaseFragment3 that declares no members of its own.
 */
package unnamed;

public class TranscriptFragment extends BaseFragment3 {
}
