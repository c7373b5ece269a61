/* Stand-in: the release build's short name for AppCompatActivity. */
package android.support.v7.app;

public class c extends AppCompatActivity {
}
