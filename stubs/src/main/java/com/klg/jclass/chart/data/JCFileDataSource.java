// Stand-in for the JClass Chart data sources (com.klg.jclass.chart.data), which are not served:
// only the members the client calls.
package com.klg.jclass.chart.data;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Data source read from a text file: the first line holds the x values, each
 * further line a series of y values (numbers separated by blanks); lines
 * starting with '#' are skipped.
 */
public class JCFileDataSource extends BaseDataSource {

    public JCFileDataSource(String filename) throws IOException {
        List rows = new ArrayList();
        BufferedReader in = new BufferedReader(new FileReader(filename));
        try {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) continue;
                StringTokenizer st = new StringTokenizer(line);
                double[] row = new double[st.countTokens()];
                for (int i = 0; i < row.length; i++) row[i] = Double.parseDouble(st.nextToken());
                rows.add(row);
            }
        } finally {
            in.close();
        }
        xvals = new double[][] { rows.isEmpty() ? new double[0] : (double[]) rows.get(0) };
        yvals = new double[Math.max(0, rows.size() - 1)][];
        for (int i = 1; i < rows.size(); i++) yvals[i - 1] = (double[]) rows.get(i);
        name = filename;
    }
}
