// Build step: turns the served libraries that are built on the old android.support packages
// (ultimaterecyclerview, expandablerecyclerview, recyclerview-swipe, glide, amap map2d) to androidx,
// with the jetifier that Maven serves. Run by scripts/android-res.sh:
//   java -cp <jetifier-processor and its dependencies> scripts/Jetify.java <in dir> <out dir>
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, true, null);
        Set<FileMapping> mappings = new HashSet<>();
        File out = new File(args[1]);
        out.mkdirs();
        for (File in : new File(args[0]).listFiles()) {
            mappings.add(new FileMapping(in, new File(out, in.getName())));
        }
        processor.transform2(mappings, true, false);
    }
}
