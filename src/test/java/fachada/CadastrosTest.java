/*
 * JUnit tests that register each entity through the shared Fachada, read it back through every
 * lookup, change it and read it again. They run against a real database and depend on rows it
 * already holds: the role GERENTE with salary 3000, the department ADMINISTRACAO, and the employee
 * ADMINISTRADOR with id 1 and no supervisor. Unique names, CPFs and CNPJs come from unico and cpf,
 * which are public so MovimentosTest can reuse them.
 */
package fachada;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import basicas.Cliente;
import basicas.Departamento;
import basicas.Estoque;
import basicas.Fornecedor;
import basicas.Funcao;
import basicas.Funcionario;
import basicas.Produto;

import cadastro.CadastroCliente;

import excecoes.FuncionarioJaCadastradoException;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.util.Comparator;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

// Os cadastros pela Fachada, como as telas os chamam, no banco de stubs/ (stubs/banco.sh).
// Cada execução usa nomes novos, para que os testes passem de novo no mesmo banco.
public class CadastrosTest {
	static final Fachada fachada = Fachada.getInstance();

	/**
	 * Nanosecond clock reading as decimal digits, used as a suffix that differs from one call and
	 * one run to the next.
	 */
	public static String unico() {
		return Long.toString(System.nanoTime());
	}

	public static String cpf() {
		String s = unico();
		// Keeps the last 11 digits, the length of a CPF: a reading of 123456789012345 gives
		// 56789012345. A reading shorter than 11 digits would make substring throw.
		return s.substring(s.length() - 11);
	}

	@Test
	void cliente() throws Exception {
		String cpf = cpf();
		String nome = "CLIENTE " + cpf;
		// The birth date goes in as day/month/year text, and the two phones become index 0 and
		// index 1 of getTelefone.
		fachada.cadastrarCliente(nome, cpf, "25/12/1990", "10/12/2026", "RUA A-10-CENTRO", "8111111111", "8122222222");

		Cliente c = fachada.consultaClienteCpf(cpf).get(0);
		assertEquals(nome, c.getNomeCliente());
		assertEquals("25/12/1990", c.getDataNascimento());
		// The registration date comes back in year-month-day form, while the birth date keeps the
		// day/month/year form it was given.
		assertEquals("2026-12-10", c.getDataCadastro());
		assertEquals("8122222222", c.getTelefone(1));
		// A name lookup with the name in lower case still finds the client, so that match ignores
		// case.
		assertEquals(cpf, fachada.consultaClienteNome(nome.toLowerCase()).get(0).getCpfCliente());
		assertEquals(nome, fachada.consultaClienteId(c.getIdCliente()).get(0).getNome());

		// mesmo nome e outro CPF também se cadastra; cada um com os seus telefones, também na lista de todos
		fachada.cadastrarCliente(nome, cpf(), "01/01/1980", "10/12/2026", "RUA C-30-SUL", "8155555555", "8166666666");
		// Sorting by id puts the first client first, so each client's own second phone is checked
		// in a fixed order.
		assertEquals(List.of("8122222222", "8166666666"), fachada.consultaClienteNome(nome).stream()
				.sorted(Comparator.comparing(Cliente::getIdCliente)).map(x -> x.getTelefone(1)).toList());
		// Fachada has no list-all for clients, so CadastroCliente is used directly here.
		assertEquals("8122222222", new CadastroCliente().listarClientes().stream()
				.filter(x -> x.getIdCliente() == c.getIdCliente()).findFirst().get().getTelefone(1));
		// A second registration with the same CPF fails whatever the name.
		Exception repetido = assertThrows(Exception.class,
				() -> fachada.cadastrarCliente("OUTRO", cpf, "01/01/1980", "10/12/2026", "RUA", "1", "2"));
		assertEquals("Cliente já cadastrado!", repetido.getMessage());

		// alterar, com a data como a tela a mostra (dd/mm/yyyy)
		fachada.alterarDadosCliente(new Cliente(c.getIdCliente(), nome, cpf, "24/11/1989", "10/12/2026",
				"RUA B-20-BAIRRO", "8133333333", "8144444444"));
		Cliente alterado = fachada.consultaClienteId(c.getIdCliente()).get(0);
		assertEquals("24/11/1989", alterado.getDataNascimento());
		assertEquals("RUA B-20-BAIRRO", alterado.getEnderecoCliente());
		assertEquals("8133333333", alterado.getTelefone(0));
	}

	@Test
	void departamento() throws Exception {
		String nome = "DEP " + unico();
		fachada.cadastraDepartamento(nome);
		Departamento d = fachada.consultaDepartamentoNome(nome).get(0);
		assertEquals(nome, fachada.consultaDepartamentoId(d.getId()).get(0).getNome());
		// Exactly one entry with this id appears in the full list, so listing does not repeat
		// rows.
		assertEquals(1, fachada.listarDepartamentos().stream().filter(x -> x.getId() == d.getId()).count());

		d.setNome(nome + " NOVO");
		fachada.alterarDadosDepartamento(d);
		assertEquals(nome + " NOVO", fachada.consultaDepartamentoId(d.getId()).get(0).getNome());
	}

	@Test
	void estoque() throws Exception {
		String categoria = "CAT " + unico();
		fachada.cadastraEstoque(categoria, "corredor 1");
		Estoque e = fachada.consultaEstoqueCategoria(categoria).get(0);
		// The location is stored in upper case.
		assertEquals("CORREDOR 1", e.getLocal());
		assertEquals(categoria, fachada.consultaEstoqueId(e.getId()).get(0).getCategoria());
		assertEquals(1, fachada.listarEstoques().stream().filter(x -> x.getId() == e.getId()).count());

		// The duplicate check on category ignores case: the lower-case form is rejected.
		Exception repetido = assertThrows(Exception.class, () -> fachada.cadastraEstoque(categoria.toLowerCase(), "outro"));
		assertEquals("Estoque já cadastrado!", repetido.getMessage());

		e.setLocal("corredor 2");
		fachada.alterarDadosEstoque(e);
		assertEquals("CORREDOR 2", fachada.consultaEstoqueId(e.getId()).get(0).getLocal());
	}

	@Test
	void fornecedor() throws Exception {
		String cnpj = unico();
		String nome = "FORNECEDOR " + cnpj;
		fachada.cadastraFornecedor(nome, cnpj, "Rua C");
		Fornecedor f = fachada.consultaFornecedorCnpj(cnpj).get(0);
		assertEquals(nome, f.getNomeFornecedor());
		assertEquals(cnpj, fachada.consultaFornecedorId(f.getIdFornecedor()).get(0).getCnpj());
		assertEquals("RUA C", fachada.consultaFornecedorNome(nome).get(0).getEnderecoFornecedor());

		f.setEndereco("Rua D");
		fachada.alterarDadosFornecedor(f);
		// The address is upper-cased on update as well as on insert.
		assertEquals("RUA D", fachada.consultaFornecedorId(f.getIdFornecedor()).get(0).getEnderecoFornecedor());
	}

	@Test
	void funcao() throws Exception {
		String nome = "FUNCAO " + unico();
		fachada.cadastraFuncao(nome, 1500.5);
		Funcao f = fachada.consultaFuncaoNome(nome).get(0);
		// The salary is a Double, and 1500.5 survives the round trip unchanged.
		assertEquals(1500.5, f.getSalario());
		assertEquals(nome, fachada.consultaFuncaoId(f.getId()).get(0).getNome());
		assertEquals(1, fachada.listarFuncoes().stream().filter(x -> x.getId() == f.getId()).count());

		// The int 1800 widens to double and reads back as 1800.0.
		f.setSalario(1800);
		fachada.alterarDadosFuncao(f);
		assertEquals(1800.0, fachada.consultaFuncaoId(f.getId()).get(0).getSalario());
	}

	@Test
	void funcionario() throws Exception {
		String cpf = cpf();
		String nome = "FUNCIONARIO " + cpf;
		// The third argument is the address, here the text tarde. Role, department and supervisor
		// refer by name to rows the database already has, and null means no photo.
		fachada.cadastraFuncionario(nome, cpf, "tarde", "05/06/1995", "8155555555", "8166666666", "GERENTE", "tarde", 1,
				"segredo", "ADMINISTRACAO", "ADMINISTRADOR", null);

		Funcionario f = fachada.consultaFuncionarioCPF(cpf).get(0);
		assertEquals("05/06/1995", f.getDataNascimento());
		assertEquals("GERENTE", f.getFuncao().getNome());
		// The salary comes from the existing GERENTE role, not from this call.
		assertEquals(3000.0, f.getFuncao().getSalario());
		assertEquals("ADMINISTRACAO", f.getDepartamento().getNome());
		assertEquals("ADMINISTRADOR", f.getSupervisor().getNome());
		// a senha não se guarda em claro e vale como foi digitada
		assertFalse(f.getSenha().equalsIgnoreCase("segredo"));
		assertEquals(f.getId(), fachada.fazerLogin(f.getId(), "segredo").getId());
		// A wrong password returns null rather than throwing.
		assertNull(fachada.fazerLogin(f.getId(), "SEGREDO"));
		assertNull(f.getFoto());
		assertEquals(cpf, fachada.consultaFuncionarioNome(nome).get(0).getCpf());
		assertEquals(nome, fachada.consultaFuncionarioId(f.getId()).get(0).getNome());
		assertEquals(1, fachada.listarFuncionarios().stream().filter(x -> x.getId() == f.getId()).count());

		// o funcionário do primeiro acesso não tem supervisor
		assertNull(fachada.consultaFuncionarioId(1).get(0).getSupervisor());

		// The same CPF under another name raises the typed exception, not the plain Exception used
		// for clients.
		FuncionarioJaCadastradoException repetido = assertThrows(FuncionarioJaCadastradoException.class,
				() -> fachada.cadastraFuncionario("OUTRO " + cpf, cpf, "", "01/01/2000", "1", "2", "GERENTE", "noite",
						1, "x", "ADMINISTRACAO", "ADMINISTRADOR", null));
		assertEquals("Funcionário já cadastrado!", repetido.getMessage());

		// alterar: nome, CPF e nascimento como a tela os tem
		String novoCpf = cpf();
		f.setNome(nome + " NOVO");
		f.setCpf(novoCpf);
		f.setDataNascimento("07/08/1996");
		fachada.alterarDadosFuncionario(f);
		Funcionario alterado = fachada.consultaFuncionarioId(f.getId()).get(0);
		assertEquals(nome + " NOVO", alterado.getNome());
		assertEquals(novoCpf, alterado.getCpf());
		assertEquals("07/08/1996", alterado.getDataNascimento());
		// The shift, given as tarde at registration, reads back upper-cased after the update.
		assertEquals("TARDE", alterado.getTurno());
	}

	@Test
	void funcionarioComFoto() throws Exception {
		// Temporary PNG, removed when the JVM exits.
		File arquivo = File.createTempFile("foto", ".png");
		arquivo.deleteOnExit();
		// A blank 3 by 2 image; only its width is checked after the round trip through the
		// database.
		ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", arquivo);
		String cpf = cpf();
		fachada.cadastraFuncionario("FOTO " + cpf, cpf, "noite", "01/01/2000", "1", "2", "GERENTE", "noite", 1, "x",
				"ADMINISTRACAO", "ADMINISTRADOR", new FileInputStream(arquivo));
		// getFoto rebuilds an ImageIcon from what was stored, and a width of 3 shows the image
		// came back with its size.
		assertEquals(3, fachada.consultaFuncionarioCPF(cpf).get(0).getFoto().getIconWidth());
	}

	@Test
	void produto() throws Exception {
		String categoria = "CAT " + unico();
		// A product needs an existing stock category, so one is made first.
		fachada.cadastraEstoque(categoria, "fundo");
		String nome = "PRODUTO " + unico();
		String tipo = "TIPO " + unico();
		fachada.cadastraProduto(tipo, 4.5, "descricao", nome, categoria);

		Produto p = fachada.consultaProdutoNome(nome).get(0);
		assertEquals(4.5, p.getPreco());
		assertEquals(nome, fachada.consultaProdutoTipo(tipo).get(0).getNome());
		assertEquals(tipo, fachada.consultaProdutoId(p.getId()).get(0).getTipo());
		assertEquals(1, fachada.listarProdutos().stream().filter(x -> x.getId() == p.getId()).count());
		assertEquals(categoria, fachada.consultarEstoqueDoProduto(tipo, nome));
		// A product with no fornecimento yet has 0 units.
		assertEquals(0, fachada.getQuantidadeProduto(p.getId()));

		// renomeado, ainda acha o seu estoque
		p.setNome(nome + " NOVO");
		p.setPreco(5);
		// setPreco takes 5 as an int, and it reads back as 5.0.
		fachada.alterarDadosProduto(p);
		List<Produto> alterado = fachada.consultaProdutoId(p.getId());
		assertEquals(nome + " NOVO", alterado.get(0).getNome());
		assertEquals(5.0, alterado.get(0).getPreco());
		assertEquals(categoria, fachada.consultarEstoqueDoProduto(tipo, nome + " NOVO"));
	}
}
