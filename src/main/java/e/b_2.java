package e;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The content picker contract of androidx.activity (ActivityResultContracts.GetContent): takes a MIME
 * type pattern, gives the chosen content's Uri.
 */
public class b_2 extends ActivityResultContracts.GetContent {
}
